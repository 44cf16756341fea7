/*
 * Stand-in for Firebase analytics (its ktx artifact is not served): plain, records nothing.
 * See README.md, "Stand-ins".
 */
package com.google.firebase.ktx

object Firebase
