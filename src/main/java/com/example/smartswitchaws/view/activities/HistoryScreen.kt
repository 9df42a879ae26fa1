/*
 * A plain-layout screen whose insets go to CallbackDispatcher kind 7.
 */
package com.example.smartswitchaws.view.activities

class HistoryScreen : ScreenActivity(7)
