/*
 * A plain-layout screen with no insets listener, because its kind is null.
 */
package com.example.smartswitchaws.view.activities

class ReceiveDataActivity : ScreenActivity(null)
