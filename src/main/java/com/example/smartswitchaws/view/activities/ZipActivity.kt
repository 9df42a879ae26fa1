/*
 * A plain-layout screen whose insets go to CallbackDispatcher kind 24.
 */
package com.example.smartswitchaws.view.activities

class ZipActivity : ScreenActivity(24)
