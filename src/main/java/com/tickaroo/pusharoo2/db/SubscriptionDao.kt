/*
 * Keeps subscription records in a local SQLite table and exposes reads and writes as RxJava 2
 * streams. Writes run as Completables inside a sqlbrite transaction, and each one triggers the
 * table. Reads are live sqlbrite queries that re-emit whenever the table is triggered, and they
 * are converted from RxJava 1 through the interop bridge. A sync cycle writes records as pending
 * through insertOrUpdate, reads them back with getPendingSubscriptions, then settles them with
 * afterSyncDeleteCanceledAndUpdatePending. All reads map rows through one shared cursor mapper.
 */
package com.tickaroo.pusharoo2.db

import android.content.Context
import android.database.Cursor
import android.database.DefaultDatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.squareup.sqlbrite.BriteDatabase
import com.squareup.sqlbrite.SqlBrite
import com.tickaroo.pusharoo2.Subscription
import com.tickaroo.pusharoo2.SubscriptionState

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.Completable
import io.reactivex.Observable

import rx.functions.Func1
import rx.schedulers.Schedulers

class SubscriptionDao(context: Context) {

    private val DATABASE_NAME = "pusharoo.db"
    private val DATABASE_VERSION = 1

    /**
     * Table and column names, shared by the schema in onCreate and by every query string built
     * below.
     */
    internal val TABLE = "Subscription"
    internal val CHANNEL = "channel"
    internal val EXPIRES_AT = "expiresAt"
    internal val STATUS = "status"
    /**
     * Written as true by insertOrUpdate and compared against 1 by the queries, so a row stays
     * pending until a matching sync result clears or deletes it.
     */
    internal val PENDING = "pending" // Integer (0 or 1)


    private val db: BriteDatabase


    init {

        // Query notifications and live query work run on the io scheduler passed as the last
        // argument.
        db = SqlBrite.Builder()
                .build()
                .wrapDatabaseHelper(object : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION, DefaultDatabaseErrorHandler()) {
                    override fun onCreate(db: SQLiteDatabase) {

                        // The channel name is the primary key, so at most one row exists per
                        // channel and INSERT OR REPLACE overwrites it.
                        db.execSQL("""
                           CREATE TABLE $TABLE(
                           $CHANNEL TEXT PRIMARY KEY NOT NULL,
                           $EXPIRES_AT INTEGER NOT NULL,
                           $STATUS TEXT NOT NULL,
                           $PENDING INTEGER NOT NULL
                           )""".trimIndent())

                        // Each of the three filter columns gets its own index, since the sync and
                        // pending queries filter on them.
                        db.execSQL("CREATE INDEX IF NOT EXISTS expiresIndex ON $TABLE($EXPIRES_AT)")
                        db.execSQL("CREATE INDEX IF NOT EXISTS statusIndex ON $TABLE($STATUS)")
                        db.execSQL("CREATE INDEX IF NOT EXISTS pendingIndex ON $TABLE($PENDING)")
                    }

                    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
                    }
                }, Schedulers.io())
    }

    /**
     * Writes every subscription as pending in one transaction. An empty list completes without
     * opening a transaction.
     */
    internal fun insertOrUpdate(channels: List<Subscription>): Completable {

        if (channels.isEmpty()) {
            return Completable.complete()
        }

        return Completable.create { emitter ->
            var transaction: BriteDatabase.Transaction? = null
            try {
                // While the transaction is open, sqlbrite holds back table triggers, so live
                // queries see all rows at once when it ends.
                transaction = db.newTransaction()

                db.apply {
                    for ((channelName, expiresAt, state) in channels) {
                        // The destructured fields are positional, so they follow the order of
                        // Subscription's first three constructor properties.
                        executeAndTrigger(TABLE, "INSERT OR REPLACE INTO $TABLE($CHANNEL, $EXPIRES_AT, $STATUS, $PENDING) VALUES (?,?,?,?)", channelName, expiresAt, state.toString(), true)
                    }


                    transaction.markSuccessful()
                    transaction.end()
                }
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }

            } catch (t: Throwable) {
                // If a statement fails, the transaction ends without markSuccessful, which rolls
                // back every row written so far.
                if (transaction != null) {
                    transaction.end()
                }
                if (!emitter.isDisposed) {
                    emitter.onError(t)
                }
            }
        }

    }

    /**
     * Deletes every row and triggers the table, so open queries re-emit an empty list.
     */
    internal fun clear(): Completable {

        return Completable.fromAction {
            db.executeAndTrigger(TABLE, "DELETE FROM $TABLE")
        }
    }

    /**
     * Settles a sync result. Each entry affects a row only while that row still matches its
     * channel, state and expiresAt and is still pending, so rows rewritten after the sync began
     * are left alone.
     */
    internal fun afterSyncDeleteCanceledAndUpdatePending(subscriptions: List<Subscription>): Completable {

        if (subscriptions.isEmpty()) {
            return Completable.complete()
        }

        return Completable.create { emitter ->
            var transaction: BriteDatabase.Transaction? = null
            try {
                transaction = db.newTransaction()

                db.apply {


                    //Split into canceled and subscribed Array
                    val (canceled, subscriptionList) = subscriptions.partition {
                        it.state == SubscriptionState.CANCELED
                    }

                    //Delete canceled where pending is true
                    if (!canceled.isEmpty()) {

                        // For canceled items with expiresAt 5 and 7, this builds "(channel = ? AND
                        // status = ? AND pending = 1 AND expiresAt = 5) OR (... expiresAt = 7)".
                        // Only channel and state become placeholders.
                        var whereClause: String? = canceled.foldIndexed(StringBuffer(), { i, buffer, item ->
                            if (i > 0) {
                                buffer.append(" OR ")
                            }

                            buffer.append("(")
                                    .append(CHANNEL)
                                    .append(" = ?")
                                    .append(" AND ")
                                    .append(STATUS)
                                    .append(" = ?")
                                    .append(" AND ")
                                    .append(PENDING).append(" = 1")
                                    .append(" AND ")
                                    .append(EXPIRES_AT).append(" = ").append(item.expiresAt)
                                    .append(")")

                        }).toString()

                        // Channel and state of each item, in placeholder order
                        val whereArgs = canceled.flatMap { listOf(it.channel, it.state.toString()) }

                        // The two groups are matched in separate statements inside the same
                        // transaction, so they succeed or roll back together.
                        executeAndTrigger(TABLE, "DELETE FROM $TABLE WHERE $whereClause", *whereArgs.toTypedArray())

                    }


                    //Update where subscribed
                    if (!subscriptionList.isEmpty()) {

                        var whereClause: String? = subscriptionList.foldIndexed(StringBuffer(), { i, buffer, item ->
                            if (i > 0) {
                                buffer.append(" OR ")
                            }

                            buffer.append("(")
                                    .append(CHANNEL)
                                    .append(" = ?")
                                    .append(" AND ")
                                    .append(STATUS)
                                    .append(" = ?")
                                    .append(" AND ")
                                    .append(PENDING).append(" = 1")
                                    .append(" AND ")
                                    .append(EXPIRES_AT).append(" = ").append(item.expiresAt)
                                    .append(")")

                        }).toString()

                        // Channel and state of each item, in placeholder order
                        val whereArgs = subscriptionList.flatMap { listOf(it.channel, it.state.toString()) }

                        // Matching non-canceled rows are kept but stop being pending.
                        executeAndTrigger(TABLE, "UPDATE $TABLE SET $PENDING = 0 WHERE $whereClause", *whereArgs.toTypedArray())

                    }


                    transaction.markSuccessful()
                    transaction.end()
                }
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }

            } catch (t: Throwable) {
                if (transaction != null) {
                    transaction.end()
                }
                if (!emitter.isDisposed) {
                    emitter.onError(t)
                }
            }
        }


    }

    /**
     * Emits the current pending rows, then emits again each time the table is triggered.
     */
    internal fun getPendingSubscriptions(): Observable<List<Subscription>> {

        val selection = "$PENDING = 1"

        return RxJavaInterop.toV2Observable(db.createQuery(TABLE, "SELECT $CHANNEL, $EXPIRES_AT, $STATUS FROM $TABLE WHERE $selection")
                .mapToList(CursorToSubscription))
    }

    internal fun getSubscriptions(channelNames: List<String>): Observable<List<Subscription>> {

        // The where clause would be empty for no names, so an empty list is emitted once instead.
        if (channelNames.isEmpty()) {
            return Observable.just(emptyList())
        }

        // For ["x", "y"], this yields "channel = ? OR channel = ?", with one placeholder per name
        // in list order.
        var whereClause: String? = channelNames.foldIndexed(StringBuffer(), { i, buffer, item ->
            if (i > 0) {
                buffer.append(" OR ")
            }

            buffer.append(CHANNEL).append(" = ?")

        }).toString()


        return cursorToSubscription(whereClause!!, *channelNames.toTypedArray())
    }

    internal fun getSubscriptionsInclSubChannels(channelPrefixes: List<String>): Observable<List<Subscription>> {

        if (channelPrefixes.isEmpty()) {
            return Observable.just(emptyList())
        }

        var whereClause: String? = channelPrefixes.foldIndexed(StringBuffer(), { i, buffer, item ->

            var b = buffer
            if (i > 0) {
                b = buffer.append(" OR ")
            }

            b.append(CHANNEL).append(" LIKE ?")

        }).toString()


        return cursorToSubscription(whereClause!!, *channelPrefixes.map { "$it%" }.toTypedArray())
    }

    /**
     * Shared by the two channel lookups. The caller must supply one argument per placeholder in
     * whereClause.
     */
    private fun cursorToSubscription(whereClause: String, vararg whereArgs: String): Observable<List<Subscription>> {

        return RxJavaInterop.toV2Observable(db.createQuery(TABLE, "SELECT $CHANNEL, $EXPIRES_AT, $STATUS FROM $TABLE WHERE $whereClause", *whereArgs)
                .mapToList(CursorToSubscription))
    }

    private object CursorToSubscription : Func1<Cursor, Subscription> {

        /**
         * Reads columns by position, so it depends on both SELECTs listing channel, expiresAt and
         * status in that order.
         */
        override fun call(cursor: Cursor): Subscription {

            val channel = cursor.getString(0)
            val expiresAt = cursor.getLong(1)
            val stateString = cursor.getString(2)
            val state = SubscriptionState.fromString(stateString)

            return Subscription(channel, expiresAt, state)
        }

    }
}
