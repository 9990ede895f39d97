/*
 * Finds the current process name and caches it in the static ThreadHelper.label, so later calls
 * return the cached value. It first matches its own pid against the list of running processes from
 * ActivityManager. Only when that list is null does it read /proc/self/cmdline instead.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.Nullable;

import com.obraren.tool.utils.ThreadHelper;

import java.io.FileInputStream;
import java.util.List;

public class ProcessNameUtils {

	// 当前进程名称
	@Nullable
	public static String getCurrentProcessName(Context context) {
		if (null == ThreadHelper.label) {
			ActivityManager am = ((ActivityManager) context.getSystemService("activity"));
			List<ActivityManager.RunningAppProcessInfo> processInfos = null;
			try {
				processInfos = am.getRunningAppProcesses();
			} catch (Throwable e) {
			}
			if (processInfos == null) {
				FileInputStream in = null;
				try {
					String procName = "/proc/self/cmdline";
					in = new FileInputStream(procName);
					byte[] buffer = new byte[256];
					int len = 0;
					int b;
					// Copying stops at the first zero byte, at end of stream, or after 256 bytes.
					// Because cmdline separates arguments with zero bytes, only the first argument
					// is kept.
					while ((b = in.read()) > 0 && len < buffer.length) {
						buffer[len++] = (byte) b;
					}
					if (len > 0) {
						String s = new String(buffer, 0, len, "UTF-8");
						ThreadHelper.label = s;
						return s;
					}
				} catch (Throwable e) {
					ThreadHelper.label = null;
				} finally {
					try {
						if (in != null) {
							in.close();
						}
					} catch (Throwable e) {
					}
				}
			} else {
				// If no entry matches this pid, label stays null and the next call repeats the
				// lookup.
				for (ActivityManager.RunningAppProcessInfo info : processInfos) {
					if (info.pid == android.os.Process.myPid()) {
						String s = info.processName;
						ThreadHelper.label = s;
					}
				}
			}
		}
		return ThreadHelper.label;
	}
}
