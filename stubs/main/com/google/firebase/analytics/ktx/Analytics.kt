/*
 * Stand-in for Firebase analytics (its ktx artifact is not served): plain, records nothing.
 * See README.md, "Stand-ins".
 */
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics()
