/*
 * Runs a WorkManager job whose input data selects one of two actions. When the launch_auto_checkin
 * flag is set, it copies the contact, token, registration, tag, application and reminder values
 * into a Bundle and starts AutoCheckInService through ServiceStarter. Otherwise it shows a
 * reminder notification built from the title, subtitle and reminder type. Either branch returns
 * success with a short text under the result key, so the shown code never asks WorkManager to
 * retry or reports a failure.
 */
package com.seltetor.cheetahdirectoryandroidlib.reminders

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.seltetor.cheetahdirectoryandroidlib.NavigationActivity
import com.seltetor.cheetahdirectoryandroidlib.service.AutoCheckInService
import com.orhanobut.logger.Logger
import app.helper.ServiceStarter
import notification.ReminderNotifier

class MyWorker(appContext: Context, params: WorkerParameters):
    Worker(appContext, params) {


    /**
     * Wraps the message as the job's output data under the result key.
     */
    private fun buildResult(result:String): Data {
        val outputData = Data.Builder()
            .putString("result", result)
            .build()
        return outputData
    }

    override fun doWork(): Result {
        val inputData = inputData

        // A missing flag counts as false, so jobs without it take the notification path.
        val launchAutoCheckin = inputData.getBoolean("launch_auto_checkin",false)

        if(launchAutoCheckin){
            val logMessage="received job auto checkin job"
            Log.d("MyWorker", logMessage)
            Logger.d(logMessage)

            val bundle = Bundle()
            // Missing numeric keys arrive as -1 and missing strings as null, so the service
            // receives those values rather than failing here.
            bundle.putLong("myContactId",inputData.getLong("myContactId",-1))
            bundle.putString("token",inputData.getString("token"))
            bundle.putLong("registrationId",inputData.getLong("registrationId",-1))
            bundle.putString("tag",inputData.getString("tag"))
            bundle.putBoolean("launch_auto_checkin",inputData.getBoolean("launch_auto_checkin",false))
            bundle.putLong("applicationId",inputData.getLong("applicationId",-1))
            bundle.putInt("reminder_type",inputData.getInt("reminder_type",-1))

            // The job id comes from NavigationActivity each time the job runs.
            ServiceStarter.startService(
                applicationContext,
                NavigationActivity.getServiceJobId().toString(),
                AutoCheckInService::class.java,
                bundle
            )

            return Result.success(
                buildResult("Launched Auto Check In Service")
            )


        }


        val title= inputData.getString("title")
        val subTitle= inputData.getString("subtitle")
        // When reminder_type is missing, the type falls back to the AppSubItem value.
        val type=
            inputData.getInt("reminder_type",ReminderScheduler.ReminderType.AppSubItem.value)

        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("subtitle", subTitle)
        bundle.putInt("reminder_type", type)

        // The log shows the enum resolved from the numeric type.
        val logMessage="received job title: $title subtitle: $subTitle type: ${ReminderScheduler.ReminderType.fromValue(type)}"
        Log.v("MyWorker", logMessage)
        Logger.d(logMessage)

        // Only the bundle is passed on, and the worker does not wait for any result.
        ReminderNotifier.showNotification(bundle)


        return Result.success(
                buildResult("Shown Check In Reminder Notification")
            )

    }




    companion object
}
