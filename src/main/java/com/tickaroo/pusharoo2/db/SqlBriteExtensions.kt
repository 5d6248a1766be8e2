/*
 * Runs a block on the database inside one transaction, deferred as a Completable until subscribed.
 */
package com.tickaroo.pusharoo2.db

import com.squareup.sqlbrite.BriteDatabase
import io.reactivex.Completable

fun BriteDatabase.transactional(transactionBlock: BriteDatabase.() -> Unit) : Completable =
    Completable.create{
        var transaction : BriteDatabase.Transaction? = null
        try {
            transaction = this.newTransaction()
            transactionBlock()
            // Success is marked before end so the work commits; if the block throws, end runs
            // unmarked and the transaction rolls back.
            transaction.markSuccessful()
            transaction.end()
            if (!it.isDisposed) {
                it.onComplete()
            }
        } catch (t: Throwable) {
            transaction?.end()
            if (!it.isDisposed) {
                it.onError(t)
            }
        }
    }
