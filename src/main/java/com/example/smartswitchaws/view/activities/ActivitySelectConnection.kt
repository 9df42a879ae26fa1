/*
 * A plain-layout screen whose insets go to CallbackDispatcher kind 2.
 */
package com.example.smartswitchaws.view.activities

class ActivitySelectConnection : ScreenActivity(2)
