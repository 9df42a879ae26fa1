/*
 * A plain-layout screen whose insets go to CallbackDispatcher kind 17.
 */
package com.example.smartswitchaws.view.activities

class RewardActivity : ScreenActivity(17)
