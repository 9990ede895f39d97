/*
 * Stores key-value pairs in a named file under the app's files directory. KeyValueCache is the
 * public side and the nested FileCache holds the map and its file. Callers must call open or
 * openIndexed first; until then cache is null, getters return their defaults and putters do
 * nothing. FileCache reads the file once into a HashMap when it is built and serves reads from
 * that map. Each change sends a snapshot of the whole map, converted by JsonConverter, to a shared
 * handler that rewrites the file and reports through an optional WriteCallback.
 */
package com.mob.tools.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.mob.tools.MobHandlerThread;
import com.mob.tools.MobLog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;

/**
 * 本地缓存工具类，以key-value方式存储
 */
@SuppressWarnings({"unchecked", "unused"})
public class KeyValueCache {

	// Every change updates the in-memory map first, so reads see new values at once, before the
	// file write has run.
	private static final class FileCache {
		/**
		 * One handler is shared by every FileCache instance, so writes from all open caches are
		 * queued to the same handler.
		 */
		private static Handler writeHandler;
		static {
			// Each message carries the full JSON text and the target path in its Bundle and the
			// callback in obj; the file is rewritten whole, so the last snapshot handled decides
			// its content.
			writeHandler = MobHandlerThread.of("s", new Handler.Callback() {
				public boolean handleMessage(Message msg) {
					WriteCallback cb = null;
					try {
						// If this cast fails, cb just stays null and the write still happens, with
						// no one notified.
						cb = (WriteCallback) msg.obj;
					} catch(Throwable t) {}

					try {
						Bundle data = msg.getData();
						String jsonStr = data.getString("json");
						String filePath = data.getString("file");

						// The stream opens without append, so the file is truncated and the
						// earlier snapshot is replaced.
						FileOutputStream fos = new FileOutputStream(filePath);
						OutputStreamWriter writer = new OutputStreamWriter(fos, "utf-8");
						writer.append(jsonStr);
						writer.flush();
						writer.close();
						if(cb != null) {
							// Null signals success; on failure the caught Throwable is passed
							// instead, and either call runs on the handler's thread, not the
							// caller's.
							cb.onComplete(null);
						}
					} catch(Throwable t) {
						MobLog.getInstance().d(t);
						if(cb != null) {
							cb.onComplete(t);
						}
					}
					return false;
				}
			});
		}

		private File file;
		/**
		 * Holds boxed numbers or Strings per key and also serves as the lock for reads and writes.
		 */
		private HashMap<String, Object> data;
		private JsonConverter json;
		/**
		 * Read at each put, so changing it affects only writes queued afterwards.
		 */
		private WriteCallback callback;

		/**
		 * The file is Mob/key under the files directory, and the Mob directory is created if
		 * missing; any failure is logged and the constructor returns normally.
		 */
		public FileCache(Context context, String key) {
			try {
				if(context != null) {
					File file = new File(context.getFilesDir(), "Mob");
					this.file = new File(file, key);
					if(!this.file.getParentFile().exists()) {
						this.file.getParentFile().mkdirs();
					}
				}
				this.data = new HashMap<String, Object>();
				this.json = new JsonConverter();
				this.load();
			} catch(Throwable t) {
				MobLog.getInstance().w(t);
			}
		}

		private void put(String key, Object value) {
			synchronized(data) {
				data.put(key, value);
				if(writeHandler != null) {
					Message msg = new Message();
					Bundle data = new Bundle();
					// The whole map is converted on every put, so write cost grows with the number
					// of stored keys, not the size of the change.
					data.putString("json", json.fromHashMap(this.data));
					data.putString("file", file.getAbsolutePath());
					msg.setData(data);
					msg.what = 1;
					msg.obj = callback;
					writeHandler.sendMessage(msg);
				}
			}
		}

		/**
		 * Lines are joined with "\n" and the parsed map replaces data; a missing file keeps the
		 * empty map, and a read or parse failure is logged and leaves data unchanged.
		 */
		private void load() {
			synchronized(data) {
				if(file.exists()) {
					try {
						FileInputStream fis = new FileInputStream(file);
						InputStreamReader reader = new InputStreamReader(fis, "utf-8");
						BufferedReader br = new BufferedReader(reader);
						String line = br.readLine();
						StringBuilder jsonStr = new StringBuilder();
						while(line != null) {
							if(jsonStr.length() > 0) {
								jsonStr.append("\n");
							}
							jsonStr.append(line);
							line = br.readLine();
						}
						br.close();
						data = json.toHashMap(jsonStr.toString());
					} catch(Throwable ignore) {
						MobLog.getInstance().d(ignore);
					}
				}
			}
		}

		private Object get(String key) {
			synchronized(data) {
				return data.get(key);
			}
		}

		public void setCallback(WriteCallback callback) {
			this.callback = callback;
		}

		public void putLong(String key, long value) {
			put(key, value);
		}

		public void putInt(String key, int value) {
			put(key, value);
		}

		public void putShort(String key, short value) {
			put(key, value);
		}

		/**
		 * A char is stored as a one-character String that getChar reads back with charAt(0); for
		 * example, 'x' is kept as "x".
		 */
		public void putChar(String key, char value) {
			putString(key, String.valueOf(value));
		}

		public void putByte(String key, byte value) {
			put(key, value);
		}

		public void putFloat(String key, float value) {
			put(key, value);
		}

		public void putDouble(String key, double value) {
			put(key, value);
		}

		public void putString(String key, String value) {
			put(key, value);
		}

		/**
		 * A boolean is kept as byte 1 or 0, and getBoolean returns true only when the stored
		 * number's byteValue is 1.
		 */
		public void putBoolean(String key, boolean value) {
			putByte(key, (byte) (value ? 1 : 0));
		}

		public void putAll(HashMap<String, Object> values) {
			synchronized(data) {
				data.putAll(values);
			}
			if(writeHandler != null) {
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("json", json.fromHashMap(this.data));
				data.putString("file", file.getAbsolutePath());
				msg.setData(data);
				msg.what = 1;
				msg.obj = callback;
				writeHandler.sendMessage(msg);
			}
		}

		/**
		 * Casting to Number rather than Long lets any numeric type stored under the key, such as
		 * an Integer from putInt, be read as a long.
		 */
		public long getLong(String key, long defVal) {
			Object val = get(key);
			return val != null? ((Number) val).longValue(): defVal;
		}

		public int getInt(String key, int defVal) {
			Object val = get(key);
			return val != null? ((Number) val).intValue(): defVal;
		}

		public short getShort(String key, short defVal) {
			Object val = get(key);
			return val != null? ((Number) val).shortValue(): defVal;
		}

		/**
		 * A stored empty string makes charAt(0) throw StringIndexOutOfBoundsException instead of
		 * returning defVal.
		 */
		public char getChar(String key, char defVal) {
			Object val = get(key);
			return val != null? ((String) val).charAt(0): defVal;
		}

		public byte getByte(String key, byte defVal) {
			Object val = get(key);
			return val != null? ((Number) val).byteValue(): defVal;
		}

		public float getFloat(String key, float defVal) {
			Object val = get(key);
			return val != null? ((Number) val).floatValue(): defVal;
		}

		public double getDouble(String key, double defVal) {
			Object val = get(key);
			return val != null? ((Number) val).doubleValue(): defVal;
		}

		public String getString(String key, String defVal) {
			Object val = get(key);
			return val != null? (String) val: defVal;
		}

		public boolean getBoolean(String key, boolean defVal) {
			Object val = get(key);
			return val != null? ((Number) val).byteValue() == 1: defVal;
		}

		/**
		 * Returns a copy taken under the lock, so callers may change it without affecting the
		 * cache.
		 */
		public HashMap<String, Object> getAll() {
			synchronized(data) {
				HashMap<String, Object> res = new HashMap<String, Object>();
				res.putAll(data);
				return res;
			}
		}

		/**
		 * The key stays in the map with a null value; get then returns null, so every getter falls
		 * back to its default.
		 */
		public void remove(String key) {
			put(key, null);
		}

		/**
		 * The now-empty map is written out, so the file is overwritten rather than deleted.
		 */
		public void clear() {
			synchronized(data) {
				data.clear();
			}
			if(writeHandler != null) {
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("json", json.fromHashMap(this.data));
				data.putString("file", file.getAbsolutePath());
				msg.setData(data);
				msg.what = 1;
				msg.obj = callback;
				writeHandler.sendMessage(msg);
			}
		}

	}

	/**
	 * 为存储一个cache，指定需要操作的缓存文件
	 */
	public void open(String file) {
		openIndexed(file, 0);
	}

	/**
	 * 指定需要操作的缓存文件，文件名为 key + "_" + index
	 */
	public void openIndexed(String key, int index) {
		// For example, openIndexed("user", 3) opens the file "user_3", and open("user") opens
		// "user_0". Each call builds a new FileCache that reloads its file and replaces the
		// previous cache.
		String file = key + "_" + index;
		cache = new FileCache(context, file);
	}

	/**
	 * 获取整数数字类型的值
	 */
	public int getInt(String key, int defVal) {
		// Returns defVal when no cache is open, and also when the key is missing.
		int ret = defVal;
		if(cache != null) {
			ret = cache.getInt(key, defVal);
		}

		return ret;
	}

	/**
	 * 获取整数数字类型的值，若不存在，则返回0
	 */
	public int getIntValue(String key) {
		return getInt(key, 0);
	}

	/**
	 * 获取长整型数字类型的值，若不存在，则返回默认值
	 */
	public long getLongWithDefault(String key, long defVal) {
		long ret = defVal;
		if(cache != null) {
			ret = cache.getLong(key, defVal);
		}

		return ret;
	}

	/**
	 * 获取长整型数字类型的值，若不存在，则返回0
	 */
	public long getLong(String key) {
		return getLongWithDefault(key, 0);
	}

	/**
	 * 获取浮点型数字类型的值，若不存在，则返回默认值
	 */
	public float getFloatWithDefault(String key, float defVal) {
		float ret = defVal;
		if(cache != null) {
			ret = cache.getFloat(key, defVal);
		}

		return ret;
	}

	/**
	 * 获取浮点型数字类型的值，若不存在，则返回0
	 */
	public float getFloat(String key) {
		return getFloatWithDefault(key, 0);
	}

	/**
	 * 获取布尔型的值，若不存在，则返回默认值
	 */
	public boolean getBooleanWithDefault(String key, boolean defVal) {
		boolean ret = defVal;
		if(cache != null) {
			ret = cache.getBoolean(key, defVal);
		}

		return ret;
	}

	/**
	 * 获取布尔型的值，若不存在，则返回false
	 */
	public boolean getBoolean(String key) {
		return getBooleanWithDefault(key, false);
	}

	/**
	 * 获取字符串类型的值，若不存在，则返回默认值
	 */
	public String getStringWithDefault(String key, String defVal) {
		String ret = defVal;
		if(cache != null) {
			ret = cache.getString(key, defVal);
		}

		return ret;
	}

	/**
	 * 获取字符串类型的值，若不存在，则返回空字符串
	 */
	public String getString(String key) {
		// A missing key gives "", which getObject treats as no stored object.
		return getStringWithDefault(key, "");
	}

	/**
	 * 获取对象类型的值
	 */
	public Object getObject(String key) {
		Object ret = null;

		try {
			String retStr = getString(key);
			if(!TextUtils.isEmpty(retStr)) {
				// This reverses putObject: single-line Base64 is decoded to bytes and then read
				// with Java deserialization. Any failure, such as a string not written by
				// putObject, is logged and null is returned.
				byte[] bytes = Base64.decode(retStr, Base64.NO_WRAP);

				ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
				ObjectInputStream ois = new ObjectInputStream(bais);
				ret = ois.readObject();
				ois.close();
			}
		} catch(Throwable t) {
			MobLog.getInstance().d(t);
		}
		return ret;
	}

	/**
	 * 获取所有的存储对象
	 */
	public HashMap<String, Object> getAll() {
		// Without an open cache the result is an empty map rather than null.
		HashMap<String, Object> ret = new HashMap<>();
		if(cache != null) {
			ret = cache.getAll();
		}

		return ret;
	}

	/**
	 * 存储整数类型
	 */
	public void putInt(String key, Integer value) {
		// The boxed Integer is unboxed when passed on, so a null value throws NullPointerException
		// here.
		if(cache != null) {
			cache.putInt(key, value);
		}
	}

	/**
	 * 存储长整形数据类型
	 */
	public void putLong(String key, Long value) {
		if(cache != null) {
			cache.putLong(key, value);
		}
	}

	/**
	 * 存储浮点型数字类型
	 */
	public void putFloat(String key, Float value) {
		if(cache != null) {
			cache.putFloat(key, value);
		}
	}

	/**
	 * 存储布尔型数据类型
	 */
	public void putBoolean(String key, Boolean value) {
		if(cache != null) {
			cache.putBoolean(key, value);
		}
	}

	/**
	 * 存储字符串类型
	 */
	public void putString(String key, String value) {
		if(cache != null) {
			cache.putString(key, value);
		}
	}

	/**
	 * 存储对象类型
	 */
	public void putObject(String key, Object value) {

		// A null object is ignored, and any earlier value stored for the key stays in place.
		if(value == null) {
			return;
		}

		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(value);
			oos.flush();
			oos.close();
			byte[] bytes = baos.toByteArray();
			// NO_WRAP keeps the text on one line, the same flag getObject decodes with.
			String retStr = Base64.encodeToString(bytes, Base64.NO_WRAP);
			putString(key, retStr);
		} catch(Throwable t) {
			MobLog.getInstance().d(t);
		}

	}

	/**
	 * 存储多个key、value
	 */
	public void putAll(HashMap<String, Object> values) {
		if(cache != null) {
			cache.putAll(values);
		}
	}

	/**
	 * 删除指定key的对象
	 */
	public void remove(String key) {
		if(cache != null) {
			cache.remove(key);
		}
	}

	/**
	 * 删除所有存储对象
	 */
	public void clear() {
		if(cache != null) {
			cache.clear();
		}
	}

	// This sets the callback only on the cache open now; a later open builds a FileCache without
	// it, so it must be set again.
	public void setCallback(WriteCallback callback) {
		if(cache != null) {
			cache.setCallback(callback);
		}
	}

	/**
	 * Write callback.
	 */
	public interface WriteCallback {

		/**
		 * Receives null when a write succeeds, or the Throwable that stopped it.
		 */
		void onComplete(Throwable t);

	}

	private Context context;

	private FileCache cache;

	// Keeps the application context instead of the one passed in. With a null context, files
	// opened later have no path, and loading them fails and is logged.
	public KeyValueCache(Context context) {
		if(context != null) {
			this.context = context.getApplicationContext();
		}
	}

}
