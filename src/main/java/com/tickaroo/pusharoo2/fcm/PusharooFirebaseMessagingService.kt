/*
 * Registers a Firebase messaging service that adds nothing to the base class.
 */
package com.tickaroo.pusharoo2.fcm

import com.google.firebase.messaging.FirebaseMessagingService

class PusharooFirebaseMessagingService : FirebaseMessagingService()
