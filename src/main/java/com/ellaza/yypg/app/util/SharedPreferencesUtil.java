/*
 * Stores settings, a user's UID and CODE, and a cart list in the private preferences file
 * yypg.cfg. Scalar values go in under caller-chosen keys. The cart is kept as a Gson JSON array of
 * CarBean under CAR_LIST, and writeCar and deleteCar also write its entry count under CAR_NUM.
 * Those two read the stored list, change it and write it back, while upCar overwrites it whole.
 * Write methods that check context do nothing when it is null, but the read methods and upCar
 * dereference it directly.
 */
package com.ellaza.yypg.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellaza.yypg.app.activity.user.bean.UserBean;
import com.ellaza.yypg.app.bean.CarBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SharedPreferencesUtil {
	/**
	 * Name of the single preferences file that every method here opens.
	 */
	private static final String INFO_NAME = "yypg.cfg";
	public static final String CAR_LIST = "CAR_LIST";
	/**
	 * Key under which writeCar stores a flag recording whether a matching cart entry was found.
	 */
	public static final String IS_REPET = "IS_REPET";
	
    
    /**
     * All entries go on one editor and are committed together in a single synchronous write.
     */
    public static void write(Context context, Map<String, String> params){
        if(context!=null){
            SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            for(String key : params.keySet()){
            editor.putString(key, params.get(key));
            }
            editor.commit();
        }

    }
    
    public static void write(Context context,String key, String value){
        if(context!=null){
            SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.commit();
        }

    }

    /**
     * Saves d's UID and CODE as two separate commits; clearUser undoes this.
     */
    public static void writeUser(Context context, UserBean d){
        write(context,"UID",d.getUid());
        write(context,"CODE",d.getCode());
    }

    public static void writeBoolean(Context context,String key, boolean value){
        if(context!=null){
            SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(key, value);
            editor.commit();
        }

    }
    
    public static void writeInt(Context context,String key, int value){
        if(context!=null){
            SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(key, value);
            editor.commit();
        }

    }
    
    public static void writeLong(Context context,String key, long value){
        if(context!=null){
            SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(key, value);
            editor.commit();
        }

    }
    

    /**
     * Returns null when the key is absent; context must be non-null.
     */
    public static String read(Context context,String key){
        SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }
    
    public static boolean readBoolean(Context context,String key){
    	// An absent key reads as false.
    	return readBoolean(context, key, false);
    }
    
    public static boolean readBoolean(Context context,String key,boolean def){
    	SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
    	return sp.getBoolean(key, def);
    }
    
    public static int readInt(Context context,String key,int defValue){
    	SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
    	return sp.getInt(key, defValue);
    }
    
    public static long readLong(Context context,String key,long defValue){
    	SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
    	return sp.getLong(key, defValue);
    }
    
    /**
     * gnum must be a decimal integer string, as must the stored num of any entry with id gid,
     * because the two are summed with Integer.parseInt.
     */
    public static void writeCar(Context context,String gid,String gnum,String gstate){
        if(context!=null){
            SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
            List<CarBean> mData = new ArrayList<CarBean>();
            String data = readCar(context,CAR_LIST);
            System.out.println("------------读取data ："+data);
            // A missing or empty stored value leaves mData as a new empty list.
            if(data!=null&&!data.equals("")){
            Type type = new TypeToken<List<CarBean>>() {}.getType();
            mData = new Gson().fromJson(data, type);
            }
            
            //如果购物车中有相同商品数量则累加
            if(mData.size()!=0){
            	// Each entry whose id equals gid gets gnum added to its num, so num 2 with gnum 3
            	// becomes 5, and the IS_REPET flag is set in preferences.
            	for(int i = 0;i<mData.size();i++){
            	if(mData.get(i).getId().equals(gid)){
            	mData.get(i).setNum(String.valueOf(Integer.parseInt(mData.get(i).getNum())+Integer.parseInt(gnum)));
            	writeBoolean(context, IS_REPET, true);
            	}
            	}
            	// The stored flag decides between merging and appending. If it is set, it is
            	// cleared and nothing is added; otherwise a new entry for gid is appended. Either
            	// way the flag ends false for the next call.
            	if(readBoolean(context, IS_REPET)){
            		writeBoolean(context, IS_REPET, false);
            	}else{
            		CarBean bean = new CarBean();
                    bean.setId(gid);
                    bean.setNum(gnum);
                    bean.setState(gstate);
                    mData.add(bean);
                    writeBoolean(context, IS_REPET, false);
            	}
            }else{
            	// With an empty list there is nothing to merge, so the entry is appended directly
            	// and IS_REPET is not touched.
            	CarBean bean = new CarBean();
                bean.setId(gid);
                bean.setNum(gnum);
                bean.setState(gstate);
                mData.add(bean);
            }
            // CAR_NUM counts distinct entries, not summed quantities, so merging into an existing
            // entry leaves it unchanged.
            writeInt(context, "CAR_NUM", mData.size());
            //bean转json
            Gson gson = new Gson();
            String value = gson.toJson(mData);
            System.out.println("----------存 ："+value.trim());
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(CAR_LIST, value.trim());
            editor.commit();
        }
    }
    
    public static void clearUser(Context context){
    	// Putting null for a key removes it, so read then returns null for UID and CODE.
    	write(context, "UID", null);
        write(context,"CODE",null);
    }
    
    
    public static String readCar(Context context,String key){
        SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }
    
    /**
     * Replaces the stored list with goods wholesale. CAR_NUM is not written here, and context must
     * be non-null.
     */
    public static void upCar(Context context,List< CarBean> goods){
    	SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
        //bean转json
        Gson gson = new Gson();
        String value = gson.toJson(goods);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(CAR_LIST, value.trim());
        editor.commit();
        System.out.println("------------更新存："+value);
    }
    
    
    public static void deleteCar(Context context,String gid){
        if(context!=null){
            SharedPreferences sp = context.getSharedPreferences(INFO_NAME, Context.MODE_PRIVATE);
            List<CarBean> mData = new ArrayList<CarBean>();
            String data = readCar(context,CAR_LIST);
            System.out.println("------------删除时读取data ："+data);
            if(data!=null&&!data.equals("")){
            Type type = new TypeToken<List<CarBean>>() {}.getType();
            mData = new Gson().fromJson(data, type);
            }

            // Removes entries whose id equals gid by index; the new size is then stored under
            // CAR_NUM.
            for(int i = 0;i<mData.size();i++){
            	if(mData.get(i).getId().equals(gid)){
            		mData.remove(i);
            	}
            }
            
            writeInt(context, "CAR_NUM", mData.size());
           //bean转json
            Gson gson = new Gson();
            String value = gson.toJson(mData);
            System.out.println("----------删除后存 ："+value.trim());
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(CAR_LIST, value.trim());
            editor.commit();
        }
    }

}
