/*
 * Stand-in for Google Play services' client: the sign-in service's handle, which the leaderboard
 * calls take. It holds nothing.
 */
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
