/*
 * At process start, initializes TransportRuntime first, then asks BillingClient for purchases,
 * with the answer going to CallbackDispatcher kind 0.
 */
package com.example.smartswitchaws.app

import android.app.Application
import app.dispatch2.CallbackDispatcher
import com.android.billingclient.api.BillingClient
import runtime.TransportRuntime

/**
 * Sets up the job transport and asks the store for the user's purchases.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        TransportRuntime.initialize(this)
        BillingClient.queryPurchases(CallbackDispatcher(this, 0))
    }
}
