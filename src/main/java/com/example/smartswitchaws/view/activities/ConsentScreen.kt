/*
 * A plain-layout screen whose insets go to CallbackDispatcher kind 3.
 */
package com.example.smartswitchaws.view.activities

class ConsentScreen : ScreenActivity(3)
