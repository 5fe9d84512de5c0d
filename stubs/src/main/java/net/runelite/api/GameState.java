/* Stand-in for the game client's API (stubs/, see README): written from this project's callers. */
package net.runelite.api;

public enum GameState
{
	LOGIN_SCREEN, LOGIN_SCREEN_AUTHENTICATOR, LOGGED_IN
}
