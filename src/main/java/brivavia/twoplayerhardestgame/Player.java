/*
 * Holds one player's round state: a running score, a score label and its style, three answer
 * buttons, and flags that game code reads and sets. setScore adds the points, refreshes the label
 * text, swaps the style's background to the given drawable and turns off canTouch until something
 * sets it again.
 */
package brivavia.twoplayerhardestgame;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;

public class Player {
	public Label scoreLabel;
	public Label.LabelStyle scoreLabelStyle;
	public int score = 0;
	public int togetherScore = 0;
	public int playerId;
	public boolean canTouch = false;
	public Array<TextButton> buttons;
	public boolean ready = false;
	public boolean answerTouched = false;
	public int conAnswers[];
	public int conNum;
	
	public Player(int playerId, TextButton button1, TextButton button2, TextButton button3, Label scoreLabel, Label.LabelStyle scoreLabelStyle) {
		this.playerId = playerId;
		this.scoreLabel = scoreLabel;
		this.scoreLabelStyle = scoreLabelStyle;
		buttons = new Array<TextButton>();
		buttons.add(button1);
		buttons.add(button2);
		buttons.add(button3);
	}
	
	public void setScore(int point, SpriteDrawable sd) {
		score += point;
		scoreLabel.setText("" + score);
		scoreLabelStyle.background = sd;
		canTouch = false;
	}
	
}
