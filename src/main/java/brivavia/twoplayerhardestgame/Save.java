/*
 * Reads and writes the game's settings in libGDX Preferences. Building a Save loads five integers
 * and one flag per game, filling in defaults for keys never stored; setSave writes them all back
 * and flushes.
 */
package brivavia.twoplayerhardestgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Save {
	/**
	 * The preferences are opened when a Save is created, so Gdx.app must already exist.
	 */
	Preferences save = Gdx.app.getPreferences("jysoft-playergames");
	public int wins;
	public int rounds;
	public int timer;
	public int cpu;
	public int instructions;
	public int gameNum = 32;
	public boolean games[];
	
	public Save() {
		getSave();
	}
	
	public void getSave() {
		wins = readSave("wins");
		rounds = readSave("rounds");
		timer = readSave("timer");
		cpu = readSave("cpu");
		instructions = readSave("instructions");
		games = new boolean[gameNum];
		for (int i = 0; i < games.length; i++) {
			games[i] = readSaveBool("game" + i);
		}
	}

	private boolean readSaveBool(String saveString) {
		// A game that was never saved counts as enabled.
		return save.contains(saveString) ? save.getBoolean(saveString) : true;
	}
	
	private int readSave(String saveString) {
		// Keys never saved fall back to per-setting defaults (rounds 3, wins 25, timer 6, CPU 1,
		// helper delay 2); any other key gives 1.
		int i = 1; 
		if (save.contains(saveString))
			i = save.getInteger(saveString);
		else {
			if (saveString == "rounds") i = 3;
			else if (saveString == "wins") i = 25;
			else if (saveString == "timer") i = 6;
			else if (saveString == "cpu") i = 1;
			else if (saveString == "instructions") i = 2;
		}
		return i;
	}

	public void setSave(int optionArray[], boolean saveGameArray[]) {
		save.putInteger("wins", optionArray[0]);
		save.putInteger("rounds", optionArray[1]);
		save.putInteger("timer", optionArray[2]);
		save.putInteger("cpu", optionArray[3]);
		save.putInteger("instructions", optionArray[4]);
		for (int i = 0; i < saveGameArray.length; i++)
		{
			save.putBoolean("game" + i, saveGameArray[i]);
		}
		// flush persists the puts above; until then they are held only in memory.
		save.flush();
	}
}
