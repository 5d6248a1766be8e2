/*
 * Turns incoming Firebase push messages into Android notifications that open MainActivity on the
 * pushed ref. onMessageReceived parses the ref JSON from the data map and passes it, with the
 * title, message and icon, to buildNotification. buildNotification stores the message with
 * TikNotificationSaver and shows the saved messages for the same ref id and category together in
 * an inbox style. idForRef and categoryForRef supply that key. Sound and vibration are limited per
 * ref id through lastSoundMap, which records the last time a notification was posted for each id.
 */
package com.tickaroo.common.amateure.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.support.v4.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.apimodel.ILocationRef
import com.tickaroo.apimodel.IOrganizationRef
import com.tickaroo.apimodel.ITeamRef
import com.tickaroo.apimodel.ITeamTickerSummaryRef
import com.tickaroo.apimodel.ITickerRef
import com.tickaroo.apimodel.ITournamentRef
import com.tickaroo.apimodel.IUserRef
import com.tickaroo.apimodel.android.FastJsonParser
import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.ui.MainActivity
import com.tickaroo.imageloader.common.TikIconPackLoader
import com.tickaroo.tiklib.notifications.TikNotificationSaver

import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.HashMap

class AmateurePushMessagingService : FirebaseMessagingService() {

  override fun onMessageReceived(message: RemoteMessage) {
    var ref: IAbstractRef? = null
    val refJson = message.data["ref"]
    // Messages without a ref key are dropped, so no notification is shown for them.
    if (refJson != null) {
      try {
        ref = FastJsonParser.parse(ByteArrayInputStream(refJson.toByteArray()), IAbstractRef::class.java) as IAbstractRef?
        buildNotification(this, message.data["title"], message.data["message"], ref!!, message.data["icon"])
      } catch (e: IOException) {
        // A parse failure is only logged, and the message is not shown.
        e.printStackTrace()
      }
    }
  }


  private val LED_ON = 1800
  private val LED_OFF = 3500
  private fun buildNotification(c: Context, title: String?, message: String?, ref: IAbstractRef, icon: String?) {
    val saver = TikNotificationSaver.instance(c)
    val mNotificationManager = c.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // The stored notification's id serves as both the PendingIntent request code and the notify
    // id, so a repeated id replaces the earlier notification.
    val notificationId = saver.insertNotification(message, title, idForRef(ref), categoryForRef(ref))
    val group = saver.getNotifications(idForRef(ref), categoryForRef(ref))

    val intent = MainActivity.getStartIntent(c, ref)
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    // FLAG_CANCEL_CURRENT discards any earlier PendingIntent with the same request code, so the
    // intent for the new ref is used.
    val contentIntent = PendingIntent.getActivity(c, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT)

    // get either the icon or load the default
    var loadedIcon: Drawable? = null
    if (icon != null) {
      loadedIcon = TikIconPackLoader.getInstance().getDrawable(icon, c)
    }

    // A loaded icon is used through its bitmap as a BitmapDrawable. When icon is null or no
    // drawable comes back, the launcher mipmap is decoded instead.
    val largeIcon = if (loadedIcon != null) (loadedIcon as BitmapDrawable).bitmap else BitmapFactory.decodeResource(c.resources,
        R.mipmap.ic_launcher)

    val mBuilder = NotificationCompat.Builder(c).setAutoCancel(true).setTicker(title + " \u2013 " + message).setSmallIcon(R.drawable.amateur_push).setLights(Color.GREEN,
        LED_ON, LED_OFF).setLargeIcon(largeIcon).setContentTitle(title).setStyle(
        NotificationCompat.BigTextStyle().bigText(message)).setVisibility(
        NotificationCompat.VISIBILITY_PUBLIC).setContentText(message)

    // A group id of -1 skips grouping. With only one stored message, the big text style set above
    // stays.
    if (group.notificationId != -1) {
      val notificationList = group.notificationList
      val messageCount = notificationList.size
      if (messageCount > 1) {
        // With 3 stored messages, the text becomes "3" followed directly by the new_message_count
        // string, with no separator added here.
        mBuilder.setContentText(messageCount.toString() + "" + c.resources.getString(R.string.new_message_count)).setContentTitle(title)
        val inboxStyle = NotificationCompat.InboxStyle().setBigContentTitle(title)

        // Lines are added from the last list entry to the first, so with three entries the inbox
        // shows index 2, then 1, then 0.
        for (i in messageCount - 1 downTo 0) {
          inboxStyle.addLine(notificationList[i].message)
        }
        inboxStyle.setSummaryText(messageCount.toString() + "" + c.resources.getString(R.string.new_message_count))
        mBuilder.setStyle(inboxStyle)
      }
    }


    // Calculate timediff to last vibration to prevent high frequency sound notifications
    val now = System.currentTimeMillis()
    val lastKnown = lastSoundMap[idForRef(ref)]
    // Example: if the last alert was at 10000 ms and now is 10800 ms, the gap is 800, which is not
    // over 1000, so there is no sound or vibration. The time is stored anyway, so messages
    // arriving every 800 ms stay silent.
    if (lastKnown == null || now - lastKnown > SOUND_VIBRATE_PAUSE) mBuilder.setDefaults(
        Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
    lastSoundMap.put(idForRef(ref), now)

    mBuilder.setContentIntent(contentIntent)
    mNotificationManager.notify(notificationId, mBuilder.build())

  }

  companion object {

    private var CATEGORY_USER = 1
    private var CATEGORY_TEAM = 2
    private var CATEGORY_LOCATION = 3
    private var CATEGORY_TOURNAMENT = 4
    private var CATEGORY_ORGANIZATION = 5
    private var CATEGORY_TICKER = 6
    private var CATEGORY_TICKER_SUMMARY = 7

    /**
     * Checks run in this order and the first matching interface wins. A ref that matches none of
     * them gets an empty id.
     */
    fun idForRef(ref: IAbstractRef): String {
      if (ref is IUserRef) {
        return ref.userId
      } else if (ref is ITeamRef) {
        return ref.teamId
      } else if (ref is ILocationRef) {
        return ref.locationId
      } else if (ref is ITournamentRef) {
        return ref.tournamentId
      } else if (ref is IOrganizationRef) {
        return ref.organizationId
      } else if (ref is ITickerRef) {
        return ref.tickerId
      } else if (ref is ITeamTickerSummaryRef) {
        return ref.tickerSummaryId
      } else {
        return ""
      }
    }


    /**
     * Checks the interfaces in the same order as idForRef, so the id and the category come from
     * the same interface. A ref that matches none of them gets category 0.
     */
    fun categoryForRef(ref: IAbstractRef): Int {
      if (ref is IUserRef) {
        return CATEGORY_USER
      } else if (ref is ITeamRef) {
        return CATEGORY_TEAM
      } else if (ref is ILocationRef) {
        return CATEGORY_LOCATION
      } else if (ref is ITournamentRef) {
        return CATEGORY_TOURNAMENT
      } else if (ref is IOrganizationRef) {
        return CATEGORY_ORGANIZATION
      } else if (ref is ITickerRef) {
        return CATEGORY_TICKER
      } else if (ref is ITeamTickerSummaryRef) {
        return CATEGORY_TICKER_SUMMARY
      } else {
        return 0
      }
    }
  }

  /**
   * Minimum gap in milliseconds between sound-and-vibrate alerts for one ref id.
   */
  private val SOUND_VIBRATE_PAUSE = 1000 // ms
  /**
   * Maps each ref id to the last time a notification was posted for it, whether or not that
   * notification sounded.
   */
  private val lastSoundMap = HashMap<String, Long>()

}
