/*
 * A plain-layout screen whose insets go to CallbackDispatcher kind 8.
 */
package com.example.smartswitchaws.view.activities

class JoinHotspotActivity : ScreenActivity(8)
