/*
 * Measures the network in two parts started by start2. A background thread runs a ping command and
 * reports an IP parsed from its output through the IpCallback. When a SpeedCallback is set, an
 * OkHttp download also runs, and its progress events become averaged samples. Once count samples
 * exist, the download finishes, or the timeout message arrives, notifyResult stops everything and
 * reports the mean once. It then drops the callback. Instances come only from Builder.build2, and
 * stop cancels the call, sets the cancelled flag and clears pending timer and handler messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import com.obraren.app.StringHelper;
import com.obraren.business.module.speed.interf.MessageTimer;
import com.obraren.business.module.speed.interf.ProgressHelper;
import com.obraren.business.module.speed.interf.ThrottledProgressListener;

/**
 * 测速。
 *
 */
public class SpeedTester {

    /**
     * The same message code serves the timer and download failures, so both end through the
     * timeout handler.
     */
    private static final int MSG_TICK = 1000;

    /**
     * IP地址回调接口
     */
    public interface IpCallback {
        /**
         * ip地址获取回调
         *
         * @param ip
         */
        void onIpFound(String ip);
    }

    /**
     * 测试速度的回调
     */
    public interface SpeedCallback {

        void onStart();

        /**
         * 测速进度回调
         */
        void onProgress(long speed, long waveSpeed);

        /**
         * 即固定次数采样测速的结果回调
         */
        void onResult(long speed, long waveSpeed);
    }


    private String pingCommand;
    private String url;
    /**
     * Keyed by sample index, 0 up to count - 1; start2 replaces it with a fresh array.
     */
    private SparseArray<Long> samples = new SparseArray<>();
    private long lastSpeed = 0;
    private int sampleIndex = 0;
    private int count;
    private long timeout;
    private Call activeCall;
    /**
     * Set by stop and reset by start2; drainStream and the timeout handler check it so work stops
     * after cancellation.
     */
    private boolean cancelled = false;

    /**
     * A Handler built with no Looper argument binds to the creating thread's Looper, so a
     * SpeedTester must be built on a thread that has one.
     */
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A timeout reports with speed 0 and done set, so any samples already collected still
            // give a mean; after stop it is ignored.
            if (msg.what == MSG_TICK) {
                if (!cancelled) {
                    notifyResult(0, true);
                }
            }
        }
    };
    private Handler handler = new Handler();

    private SpeedCallback speedCallback;
    private IpCallback ipCallback;
    private OkHttpClient httpClient;

    /**
     * Connect, read and write limits are 5, 30 and 2 seconds.
     */
    private SpeedTester() {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(2, TimeUnit.SECONDS)
                .build();
    }


    public static final class Builder {

        private static final String DEFAULT_COMMAND = StringHelper.decrypt("");
        private static final String DEFAULT_URL = StringHelper.decrypt("");
        private static final int DEFAULT_COUNT = 1000;

        private String commandPrefix = StringHelper.decrypt("");
        private String url = StringHelper.decrypt("");
        private int count = DEFAULT_COUNT;
        private IpCallback ipCallback;
        private SpeedCallback speedCallback;
        private long timeout = 1005 * 1000L;

        /**
         * Copies only non-empty strings, non-zero numbers and non-null callbacks. Anything else
         * leaves the SpeedTester's own default, for example count 0 when withCount(0) is used.
         */
        private void applyTo(SpeedTester optimizer) {
            if (!TextUtils.isEmpty(commandPrefix)) {
                // The final ping command is a fixed prefix followed by the configured
                // commandPrefix.
                optimizer.pingCommand = StringHelper.decrypt("") + commandPrefix;
            }

            if (!TextUtils.isEmpty(url)) {
                optimizer.url = url;
            }

            if (0 != count) {
                optimizer.count = count;
            }

            if (0 != timeout) {
                optimizer.timeout = timeout;
            }

            if (ipCallback != null) {
                optimizer.ipCallback = ipCallback;
            }


            if (speedCallback != null) {
                optimizer.speedCallback = speedCallback;
            }
        }

        public Builder withIpCallback(IpCallback ipCallback) {
            this.ipCallback = ipCallback;
            return this;
        }

        public Builder withCommandPrefix(String commandPrefix) {
            this.commandPrefix = commandPrefix;
            return this;
        }

        public Builder withUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder withCount(int count) {
            this.count = count;
            return this;
        }

        public Builder withSpeedCallback(SpeedCallback speedCallback) {
            this.speedCallback = speedCallback;
            return this;
        }

        /**
         * Each call builds a separate SpeedTester from the builder's current values, so one
         * builder can produce several testers.
         */
        public SpeedTester build2() {
            SpeedTester test = new SpeedTester();

            applyTo(test);

            return test;
        }

        public Builder withTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }


    }


    /**
     * Runs a command as a process and scans its output for the first line containing a marker. The
     * fifth field of that line, after splitting, becomes the IP. It then waits for the process to
     * exit; success is true only for exit status 0. Any exception is printed, leaving ip null and
     * success false.
     */
    public static class PingRunner implements Runnable {
        private final String command;
        private String ip;
        private boolean success;

        public PingRunner(String pingCmd) {
            this.command = pingCmd;
        }

        @Override
        public void run() {
            try {
                Process process = Runtime.getRuntime().exec(command);
                BufferedReader stdInput = new BufferedReader(new InputStreamReader(process.getInputStream()));

                String s;
                while ((s = stdInput.readLine()) != null) {
                    if (s.contains(StringHelper.decrypt(""))) {
                        String[] ss = s.split(StringHelper.decrypt(""));

                        // Index 4 is the fifth field; a shorter line throws, and the catch below
                        // then leaves success false.
                        setIp(ss[4]);

                        break;
                    }
                }

                // Output reading stops at the first matching line, and the exit status is read
                // only after the process ends.
                process.waitFor();

                boolean success = process.exitValue() == 0;

                setSuccess(success);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public boolean isSuccess() {
            return success;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getIp() {
            return ip;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }


    /**
     * Reads and discards the response body in 1 KB chunks until end of stream. The cancelled flag
     * is checked only between reads, so one blocked read can delay the stop.
     */
    private void drainStream(InputStream stream) throws IOException {
        byte[] buffer = new byte[1024];

        while (!cancelled) {

            if (stream.read(buffer, 0, buffer.length) == -1) {
                break;
            }
        }

    }

    /**
     * 返回一个在 0.8 到 1.2 之间的抖动系数（波浪系数）
     */
    private double randomJitter() {
        // nextInt(5) gives 0 to 4, so the result runs from 8/10 = 0.8 to 12/10 = 1.2 in steps of
        // 0.1.
        return (8 + new Random().nextInt(5)) / 10.0;
    }

    /**
     * The subclass runs the ping on a new thread and then posts the IP to handler, so ipCallback
     * runs on handler's thread.
     */
    private void startPing(String commmand) {
        try {
            PingRunner pingRunner = new PingRunner(commmand) {
                private void postIpResult() {
                    if (ipCallback != null) {
                        ipCallback.onIpFound(getIp());
                    }
                }

                @Override
                public void run() {
                    super.run();

                    // The post happens even when ping failed, so the callback can receive a null
                    // IP; stop removes the post if it is still pending.
                    handler.post(this::postIpResult);
                }
            };

            Thread thread = new Thread(pingRunner);

            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startSpeedTest() {
        // The timer is armed before the request, so a stalled connection still ends with a result.
        MessageTimer.schedule(timeoutHandler, MSG_TICK, timeout);

        ThrottledProgressListener progressListener = new ThrottledProgressListener() {
            @Override
            public void onProgress(int what, long current, long total, boolean done) {
                // The current value from the listener is passed on as the speed that onSample
                // averages.
                onSample(current, done);
            }

            @Override
            public void onStart(int what, long current, long total, boolean done) {
                super.onStart(what, current, total, done);

                if (speedCallback != null) {
                    speedCallback.onStart();
                }
            }

            @Override
            public void onFinish(int what, long current, long total, boolean done) {
                super.onFinish(what, current, total, done);

                // A finish event reports only when its done flag is set; otherwise notifyResult
                // does nothing.
                notifyResult(current, done);
            }
        };

        OkHttpClient httpClient = ProgressHelper.withProgressListener(this.httpClient, progressListener);

        Request req = new Request.Builder()
                .url(url)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build();

        activeCall = httpClient.newCall(req);

        activeCall.enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // A failure caused by stop cancelling the call is ignored. Any other failure sends
                // the timeout message at once so a result is still reported.
                if (!call.isCanceled()) {
                    timeoutHandler.sendEmptyMessage(MSG_TICK);
                }
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                if (response.body() != null) {
                    drainStream(response.body().byteStream());
                }
            }
        });

    }

    /**
     * Does nothing unless done is set. Otherwise it stops the test and reports the mean of the
     * samples, with the wave value at a quarter of it. Example: samples 400 and 200 give total
     * 600, so it reports 300 and 75. With no samples it reports the passed speed, and the timeout
     * path passes 0, giving (0, 0). Clearing the callback afterwards means later calls report
     * nothing more.
     */
    private void notifyResult(long speed, boolean done) {
        if (done) {
            stop();

            long total = 0;
            for (int i = 0; i < samples.size(); i++) {
                Long val = samples.get(i);

                total += val;
            }


            if (speedCallback != null) {
                if (samples.size() > 0) {
                    speedCallback.onResult(total / samples.size(), total / samples.size() / 4);
                } else if (0 != speed) {
                    speedCallback.onResult(speed, speed / 4);
                } else {
                    speedCallback.onResult(0, 0);
                }

                speedCallback = null;

                // 清楚一下
                MessageTimer.cancel(timeoutHandler, MSG_TICK);
            }
        }
    }

    private void onSample(long speed, boolean done) {
        if (sampleIndex < count) {
            // Integer division by the number of samples so far. Example: current 300 at
            // sampleIndex 2 gives 300 / 3 = 100.
            lastSpeed = speed / (sampleIndex + 1);

            samples.put(sampleIndex, lastSpeed);

            sampleIndex++;

            if (speedCallback != null) {
                speedCallback.onProgress(lastSpeed, lastSpeed / 4);
            }
        }

        // Once count samples exist, every further event asks for a final result; only the first
        // one reports, because notifyResult clears the callback.
        notifyResult(speed, sampleIndex >= count || done);
    }


    /**
     * Resets the sampling state and always starts the ping; the download and its timer start only
     * when a SpeedCallback is set.
     */
    public void start2() {
        sampleIndex = 0;
        lastSpeed = 0;
        cancelled = false;
        samples = new SparseArray<>();

        // 先ping
        startPing(pingCommand);

        if (speedCallback != null) {
            // 开启下载，即使次数采样计算速度的下载
            startSpeedTest();
        }
    }

    /**
     * Can be called more than once. Clearing handler's queue also drops an IP result not yet
     * delivered.
     */
    public void stop() {
        if (activeCall != null) {
            activeCall.cancel();
        }

        // 设置取消标志
        cancelled = true;

        // 取消定时器
        MessageTimer.cancel(timeoutHandler, MSG_TICK);

        // 清除拍队的消息
        handler.removeCallbacksAndMessages(null);
    }


}
