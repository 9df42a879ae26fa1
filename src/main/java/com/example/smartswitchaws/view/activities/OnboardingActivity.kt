/*
 * A plain-layout screen whose insets go to CallbackDispatcher kind 14.
 */
package com.example.smartswitchaws.view.activities

class OnboardingActivity : ScreenActivity(14)
