/*
 * Gives desktop widget providers a common base in which each lifecycle callback runs the standard
 * AppWidgetProvider handling and then writes a debug log entry. It also offers static helpers that
 * build service, activity and broadcast PendingIntents. Each helper calls PushAutoTrackHelper
 * before creating the PendingIntent, passing the intent, and again after, passing the result. Each
 * helper returns null instead of throwing.
 */
package com.obraren.tool.desktop.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.obraren.app.StringHelper
import com.obraren.tool.utils.SwitchableLogUtils

/**
 * AppWidgetProvider 基类，各个回调中打印日志
 */
open class BaseAppWidgetProvider : AppWidgetProvider() {

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        // Every callback calls super before logging, so a subclass that overrides a callback
        // should call super to keep both the standard handling and the log.
        super.onDeleted(context, appWidgetIds)
        SwitchableLogUtils.d(StringHelper.decode(""), StringHelper.decode(""))
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        SwitchableLogUtils.d(StringHelper.decode(""), StringHelper.decode(""))
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        SwitchableLogUtils.d(StringHelper.decode(""), StringHelper.decode(""))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive dispatches a widget broadcast to callbacks such as onUpdate, so one
        // broadcast logs from that callback first and then from here.
        super.onReceive(context, intent)
        SwitchableLogUtils.d(StringHelper.decode(""), StringHelper.decode(""))
    }

    override fun onRestored(
        context: Context?,
        oldWidgetIds: IntArray?,
        newWidgetIds: IntArray?
    ) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        SwitchableLogUtils.d(StringHelper.decode(""), StringHelper.decode(""))
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        SwitchableLogUtils.d(StringHelper.decode(""), StringHelper.decode(""))
    }

    companion object {

        /**
         * 创建 PendingIntent，并交给 PushAutoTrackHelper 处理；失败时返回 null
         */
        @JvmStatic
        public fun getService(context: Context?, requestCode: Int, intent: Intent, flags: Int): PendingIntent? {
            // A null context returns null before any hook runs, so a null result can mean either a
            // missing context or a failure.
            if (context == null) {
                return null
            }
            try {
                // Both hooks get the same arguments, and the second also gets the result. With
                // FLAG_NO_CREATE and no existing match, PendingIntent.getService returns null, and
                // that null is what the second hook receives.
                PushAutoTrackHelper.hookIntentGetService(context, requestCode, intent, flags)
                val pendingIntent = PendingIntent.getService(context, requestCode, intent, flags)
                PushAutoTrackHelper.hookPendingIntentGetService(pendingIntent, context, requestCode, intent, flags)

                return pendingIntent
            } catch (e: Exception) {
                return null
            }
        }

        @JvmStatic
        public fun getActivity(context: Context?, requestCode: Int, intent: Intent, flags: Int) : PendingIntent? {
            if (context == null) {
                return null
            }
            try {
                PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, flags)
                val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags)
                PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, flags)

                return pendingIntent
            } catch (e: Exception) {
                return null
            }
        }

        /**
         * Mirrors getService step for step, but the PendingIntent it creates and hooks sends a
         * broadcast.
         */
        @JvmStatic
        public fun getBroadcast(context: Context?, requestCode: Int, intent: Intent, flags: Int) : PendingIntent? {
            if (context == null) {
                return null
            }
            try {
                PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, flags)
                val pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags)
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, intent, flags)

                return pendingIntent
            } catch (e: Exception) {
                return null
            }
        }
    }

}
