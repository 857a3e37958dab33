/*
 * Runs the play screen of a party reaction game where up to four people, or one person against a
 * computer player, each own red, yellow and blue buttons around a shared 800 by 1280 stage. show()
 * loads settings, sprites, players and a pool of 25 item labels that every mini game reuses, then
 * waits until everyone presses yellow. render() then drives each frame: the round timer, animation
 * of timed games, the computer player, and touches turned into points. Control runs nextGame,
 * transition, nextRound, getGame, touches or timeout, then roundTransition. Games talk to render()
 * only through shared fields such as answer, a button index: 0 red, 1 yellow, 2 blue.
 */
package brivavia.twoplayerhardestgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class GameScreen implements Screen {

	//options
	int numGames = 1;
	/**
	 * Round length in milliseconds; show() replaces it with the saved seconds times 1000, and
	 * render() divides by it to scale the shrinking timer bar.
	 */
	long roundTimeC = 6000;
	/**
	 * Defaults overwritten in show() from Save: saveWins is the score checkWin needs to end the
	 * match, saveRounds the rounds per mini game, and saveInstructions adds one second of title
	 * display per step above 1 in transition().
	 */
	int
		saveWins = 15,
		saveRounds = 5,
		saveInstructions = 1;
	/**
	 * True while the deadline in roundTime is counting; render() ends the round when it runs out.
	 * setRoundTime sets it and it is cleared whenever the round ends.
	 */
	boolean isRoundTime = false;
	
	/**
	 * playerNum counts players 1 to 4 (a 5 passed in selects computer mode and becomes 2); answer
	 * is the index of the correct button; score is the points the next correct player receives,
	 * reset to playerNum each round; loopNum counts rounds left in the current game; transitionNum
	 * is the step counter shared by both transitions, each of which leaves it at 0 when done so
	 * the next one starts fresh; timingPos is the candy OmNom sits at.
	 */
	int
		playerNum = 4,
		answer = 0,
		currentGame = -1,
		score = 0,
		loopNum = 0,
		transitionNum = 0,
		timingPos = 0;
	/**
	 * transitionBool marks the title countdown and rTransitionBool the pause between rounds; while
	 * either is set, touches are not judged. isTiming lets render() animate a game; isContinuous
	 * means the answer is a sequence; isTogether means everyone plays at once and is ranked at the
	 * end; hasAnswer says whether a correct button exists right now, so a press while it is false
	 * counts as wrong; isFirstTime lets the hidden round timer start only when an answer first
	 * shows.
	 */
	boolean
		transitionBool = false,
		rTransitionBool = false,
		allTouched = false,
		allReady = false,
		isPlaying = false,
		isContinuous = false,
		isGameEnd = false,
		isTiming = false,
		isTogether = false,
		hasAnswer = true,
		isFirstTime = true;
	/**
	 * seconds is a millisecond timestamp whose meaning depends on the game: a deadline, the time
	 * of the next animation tick, or the start of a transition step. timer is the milliseconds
	 * left to that deadline; roundTime is the absolute end of the round and roundTimeCount what
	 * remains of it.
	 */
	long
		timer,
		seconds,
		roundTime,
		roundTimeCount;
	/**
	 * Four correct marks indexed by points minus one, so a 3 point answer shows the third sprite.
	 */
	Array<SpriteDrawable>
	correctSD;
	/**
	 * Indexes 0 to playerNum − 1 in seating order; in computer mode index 1 is the computer.
	 */
	Array<Player> players;

	MainGame game;
	SpriteBatch batch;
	OrthographicCamera camera;
	Stage stage;
	Skin skin;

	/**
	 * font2 is loaded flipped vertically and then mirrored by the negative x scale, so its text
	 * appears turned half a turn for the players seated along the top edge.
	 */
	BitmapFont font, font2;
	/**
	 * bgDarkDrawable is the wood texture tinted gray, used as the whole-screen backdrop and for
	 * the Mario rails.
	 */
	Drawable 
	bgDrawable,
	bgDarkDrawable;
	Texture background;
	Save save;
	/**
	 * Shared scratch: the balloon fuse length in milliseconds during the Balloon game, and the
	 * grid cell count when a Memory game hides its cells.
	 */
	int tmpInt2;

	//Labels
	Label
		stageLabel,
		stageLabel2,
		stageLabel3,
		roundTimeLabel;
	/**
	 * gameTitle holds the current game's rules text, which transition() shows during the
	 * countdown.
	 */
	String
		blueLabelTxt,
		redLabelTxt,
		yellowLabelTxt,
		gameTitle = "";
	/**
	 * Labels reused by every mini game as tiles, sprites and grid cells; 25 covers the largest
	 * grid, 5 by 5. Each label owns the style at the same index in itemLabelsLS, so changing a
	 * style's background changes only that label's picture.
	 */
	Array<Label> itemLabels;

	//LabelStyles
	Label.LabelStyle
	ls,
	ls2,
	stageLS,
	stageLS2,
	stageLS3;
	Array<LabelStyle> itemLabelsLS;

	//Sprites
	TextureAtlas buttonAtlas;
	SpriteDrawable
		wrongSD,
		whiteSD,
		holeSD,
		redFrogSD,
		yellowFrogSD,
		blueFrogSD,
		burgerSD,
		burgerBottomSD,
		starSD,
		marioSD,
		dynamiteSD,
		omnomSD,
		despicableSD,
		bananaSD,
		flowerSD,
		balloonSD,
		pinSD,
		footballSD,
		netSD,
		stairSD,
		lipsSD;
	/**
	 * Each colour set is ordered red, yellow, blue to match button indexes; diceSD is ordered by
	 * face value, so face n is at index n − 1.
	 */
	Array<SpriteDrawable>
		moleSD,
		mushroomSD,
		candySD,
		diceSD;
	SpriteDrawable
		redButtonSD,
		yellowButtonSD,
		blueButtonSD,
		redButtonDownSD,
		yellowButtonDownSD,
		blueButtonDownSD;

	Button
		homeButton,
		replayButton;

	/**
	 * gameArray holds the enabled game ids taken from the save; playedArray holds those already
	 * played in the current cycle so nextGame avoids repeats.
	 */
	ArrayList<Integer>
		playedArray,
		gameArray;
	/**
	 * isCPUSet says whether the computer's reaction time for this round has been chosen, and
	 * isCPUTouched whether it has already acted on it; nextRound clears isCPUSet each round.
	 */
	boolean
		playedGame = false,
		isCPU = false,
		isCPUSet = false,
		isCPUTouched = false;
	/**
	 * cpuMin and cpuMax bound the computer's delay in milliseconds; the Tmp pair holds per-game
	 * bounds in simultaneous games. tmpInt holds the hidden target cell, the flower growth step or
	 * the balloon's elapsed time, depending on the game.
	 */
	int
		cpuLvl,
		cpuMax, cpuMin,
		cpuMaxTmp, cpuMinTmp,
		tmpInt,
		tmpInt3;
	float
		tmpFloat;
	/**
	 * Absolute time after which runCPU lets the computer answer.
	 */
	long
		cpuTimer;

	public GameScreen (MainGame game) {
		this.game = game;
	}

	/**
	 * A playerNum of 5 is taken by show() as one human against the computer.
	 */
	public GameScreen (MainGame game, int playerNum) {
		this.game = game;
		this.playerNum = playerNum;
	}

	/**
	 * Must run before render(): builds the camera, stage and assets, reads the save, and leaves
	 * the screen waiting for players to ready up. setUpPlayers moves homeButton and uses the
	 * atlas, and setPlayStage needs whiteSD and bgDrawable, so both must come after those are
	 * created. Actors are added in drawing order, so player buttons sit under the panels and item
	 * labels, and the home and replay buttons are drawn on top of all.
	 */
	@Override
	public void show() {
		camera = new OrthographicCamera();
		// World units are 800 wide and 1280 tall with y pointing up, the coordinate space every
		// setBounds call in this class uses.
		camera.setToOrtho(false, 800, 1280);
		batch = new SpriteBatch();
		stage = new Stage(800, 1280, true);
		stage.setCamera(camera);
		skin = new Skin(Gdx.files.internal("data/uiskin.json"));

		// The stage gets input so button pressed states update; render() itself only polls
		// Gdx.input.justTouched.
		Gdx.input.setInputProcessor(stage);
		
		save = new Save();
		saveWins = save.wins;
		saveRounds = save.rounds;
		saveInstructions = save.instructions;
		// The save stores seconds; the timer math uses milliseconds.
		roundTimeC = save.timer * 1000;
		cpuLvl = save.cpu;

		playedArray = new ArrayList<Integer>();
		gameArray = new ArrayList<Integer>();
		// Game ids are the positions of true entries in the saved flags, matching the case numbers
		// in getGame. For example, flags true, false, true give ids 0 and 2 and numGames 2.
		for (int i = 0; i < save.games.length ; i++) {
			if(save.games[i] == true) {
				gameArray.add(i);
			}
		}
		numGames = gameArray.size();
		// Computer mode is two players where index 1 is driven by updateCPU.
		if(playerNum == 5) {
			isCPU = true;
			playerNum = 2;
		}
		if (isCPU) {
			// Level 2 reacts after 350 to 1000 ms; any other level after 600 to 1600 ms.
			if (cpuLvl == 2) {
				cpuMin = 350; cpuMax = 1000;
			}
			else {
				cpuMin = 600; cpuMax = 1600;
			}
		}

		background = new Texture(Gdx.files.internal("data/woodtexture.jpg"));
		skin.add("background", background);

		bgDarkDrawable = skin.newDrawable("background",Color.GRAY);
		bgDrawable = skin.getDrawable("background");
		font = skin.getFont("default");
		
		font2 = new BitmapFont(Gdx.files.internal("data/arialblack-white-50.fnt"), 
				Gdx.files.internal("data/arialblack-white-50.png"), true);
		font2.setScale(-1f, 1f);

		ls = new LabelStyle(font, Color.WHITE);
		ls2 = new LabelStyle(font2, Color.WHITE);

		//Game Sprites
		buttonAtlas = new TextureAtlas(Gdx.files.internal("data/buttons.pack"));
		wrongSD = new SpriteDrawable(buttonAtlas.createSprite("wrong"));
		redFrogSD = new SpriteDrawable(buttonAtlas.createSprite("frog-red"));
		yellowFrogSD = new SpriteDrawable(buttonAtlas.createSprite("frog-yellow"));
		blueFrogSD = new SpriteDrawable(buttonAtlas.createSprite("frog-blue"));
		holeSD = new SpriteDrawable(buttonAtlas.createSprite("hole"));
		burgerSD = new SpriteDrawable(buttonAtlas.createSprite("burger-top"));
		burgerBottomSD = new SpriteDrawable(buttonAtlas.createSprite("burger-bottom"));
		whiteSD = new SpriteDrawable(buttonAtlas.createSprite("white"));
		starSD = new SpriteDrawable(buttonAtlas.createSprite("star"));
		dynamiteSD = new SpriteDrawable(buttonAtlas.createSprite("dynamite"));
		omnomSD = new SpriteDrawable(buttonAtlas.createSprite("omnom"));
		despicableSD = new SpriteDrawable(buttonAtlas.createSprite("despicable-me"));
		bananaSD = new SpriteDrawable(buttonAtlas.createSprite("banana"));
		flowerSD = new SpriteDrawable(buttonAtlas.createSprite("flower"));
		pinSD = new SpriteDrawable(buttonAtlas.createSprite("pin"));
		balloonSD = new SpriteDrawable(buttonAtlas.createSprite("balloon"));
		footballSD = new SpriteDrawable(buttonAtlas.createSprite("football"));
		netSD = new SpriteDrawable(buttonAtlas.createSprite("net"));
		lipsSD = new SpriteDrawable(buttonAtlas.createSprite("lips"));
		marioSD = new SpriteDrawable(buttonAtlas.createSprite("mario"));
		stairSD = new SpriteDrawable(buttonAtlas.createSprite("stairs"));
		
		SpriteDrawable homeSD = new SpriteDrawable(buttonAtlas.createSprite("home"));
		SpriteDrawable homeDownSD = new SpriteDrawable(buttonAtlas.createSprite("homeDown"));
		SpriteDrawable replaySD = new SpriteDrawable(buttonAtlas.createSprite("replay"));
		SpriteDrawable replayDownSD = new SpriteDrawable(buttonAtlas.createSprite("replayDown"));

		mushroomSD = new Array<SpriteDrawable>();
		mushroomSD.add(new SpriteDrawable(buttonAtlas.createSprite("mushroom-red")));
		mushroomSD.add(new SpriteDrawable(buttonAtlas.createSprite("mushroom-yellow")));
		mushroomSD.add(new SpriteDrawable(buttonAtlas.createSprite("mushroom-blue")));
		candySD = new Array<SpriteDrawable>();
		candySD.add(new SpriteDrawable(buttonAtlas.createSprite("candy-red")));
		candySD.add(new SpriteDrawable(buttonAtlas.createSprite("candy-yellow")));
		candySD.add(new SpriteDrawable(buttonAtlas.createSprite("candy-blue")));
		correctSD = new Array<SpriteDrawable>();
		correctSD.add(new SpriteDrawable(buttonAtlas.createSprite("correct")));
		correctSD.add(new SpriteDrawable(buttonAtlas.createSprite("correct2")));
		correctSD.add(new SpriteDrawable(buttonAtlas.createSprite("correct3")));
		correctSD.add(new SpriteDrawable(buttonAtlas.createSprite("correct4")));
		diceSD = new Array<SpriteDrawable>();
		diceSD.add(new SpriteDrawable(buttonAtlas.createSprite("dice1")));
		diceSD.add(new SpriteDrawable(buttonAtlas.createSprite("dice2")));
		diceSD.add(new SpriteDrawable(buttonAtlas.createSprite("dice3")));
		diceSD.add(new SpriteDrawable(buttonAtlas.createSprite("dice4")));
		diceSD.add(new SpriteDrawable(buttonAtlas.createSprite("dice5")));
		diceSD.add(new SpriteDrawable(buttonAtlas.createSprite("dice6")));
		moleSD = new Array<SpriteDrawable>();
		moleSD.add(new SpriteDrawable(buttonAtlas.createSprite("mole-red")));
		moleSD.add(new SpriteDrawable(buttonAtlas.createSprite("mole-yellow")));
		moleSD.add(new SpriteDrawable(buttonAtlas.createSprite("mole-blue")));

		//Home, Replay Buttons
		homeButton = new Button(homeSD, homeDownSD);
		// Centre position for the end-of-match screen; setUpPlayers moves it to the edge during
		// play and checkWin moves it back.
		homeButton.setBounds(299, 609, 62, 62);

		replayButton = new Button(replaySD, replayDownSD);
		replayButton.setBounds(439, 609, 62, 62);
		// Shown only by checkWin once someone wins.
		replayButton.setVisible(false);

		setUpPlayers();

		setPlayStage();

		//Add Actors to Stage
		stage.addActor(homeButton);
		stage.addActor(replayButton);

		// Only sets the prompt; render() detects the yellow presses.
		readyGame();
	}

	/**
	 * Builds the shared play area. stageLabel covers the lower half with the upright font and
	 * stageLabel2 the upper half with the turned font, so setText shows each message to both
	 * sides. stageLabel3 spans both halves as a backdrop for picture games and is the area
	 * getStageRandom places items in; it starts hidden.
	 */
	private void setPlayStage() {
		//Setup Stage Labels
		stageLS = new LabelStyle(font, Color.WHITE);
		stageLS.background = bgDrawable;
		stageLS2 = new LabelStyle(font2, Color.WHITE);
		stageLS2.background = bgDrawable;
		stageLS3 = new LabelStyle(font, Color.WHITE);
		stageLS3.background = bgDrawable;

		stageLabel = new Label("", stageLS);
		stageLabel.setBounds(30, 330, 740, 310);
		stageLabel.setAlignment(Align.center);
		stageLabel2 = new Label("", stageLS2);
		stageLabel2.setBounds(30, 640, 740, 310);
		stageLabel2.setAlignment(Align.center);
		stageLabel3 = new Label("", stageLS3);
		stageLabel3.setBounds(30, 330, 740, 620);
		stageLabel3.setAlignment(Align.center);
		stageLabel3.setVisible(false);

		stage.addActor(stageLabel);
		stage.addActor(stageLabel2);
		stage.addActor(stageLabel3);

		LabelStyle timeLabelLS = new LabelStyle(font, Color.WHITE);
		timeLabelLS.background = whiteSD;
		roundTimeLabel = new Label("", timeLabelLS);
		// A 3 pixel bar at the left edge spanning y 330 to 950, the same span as stageLabel3;
		// render() shrinks it toward y 640 as the round runs out.
		roundTimeLabel.setBounds(27, 330, 3, 620);
		roundTimeLabel.setColor(Color.GRAY);
		roundTimeLabel.setVisible(false);
		stage.addActor(roundTimeLabel);

		itemLabelsLS = new Array<LabelStyle>();
		itemLabels = new Array<Label>();
		// Every label starts hidden and 150 square; each game shows and places the ones it needs.
		for (int i = 0 ; i < 25 ; i++) {
			LabelStyle itemLabelLS = new LabelStyle(font, Color.WHITE);
			itemLabelsLS.add(itemLabelLS);
			Label itemLabel = new Label("", itemLabelLS);
			itemLabel.setAlignment(Align.center);
			itemLabel.setSize(150, 150);
			itemLabel.setVisible(false);
			itemLabels.add(itemLabel);
			stage.addActor(itemLabel);
		}
	}

	/**
	 * Creates one Player per seat with buttons in red, yellow, blue order, so a button's list
	 * index is the same number as answer. Player 1 sits at the bottom and player 2 at the top;
	 * with three or more players the seats become corner L shapes, player 3 at the top right and
	 * player 4 at the bottom right.
	 */
	private void setUpPlayers() {
		players = new Array<Player>();
		
		redButtonSD = new SpriteDrawable(buttonAtlas.createSprite("redButton"));
		yellowButtonSD = new SpriteDrawable(buttonAtlas.createSprite("yellowButton"));
		blueButtonSD = new SpriteDrawable(buttonAtlas.createSprite("blueButton"));
		redButtonDownSD = new SpriteDrawable(buttonAtlas.createSprite("redButtonDown"));
		yellowButtonDownSD = new SpriteDrawable(buttonAtlas.createSprite("yellowButtonDown"));
		blueButtonDownSD = new SpriteDrawable(buttonAtlas.createSprite("blueButtonDown"));

		TextButton.TextButtonStyle redButtonStyle = new TextButton.TextButtonStyle(redButtonSD, 
				redButtonDownSD, null, font);
		TextButton.TextButtonStyle yellowButtonStyle = new TextButton.TextButtonStyle(yellowButtonSD, 
				yellowButtonDownSD, null, font);
		TextButton.TextButtonStyle blueButtonStyle = new TextButton.TextButtonStyle(blueButtonSD, 
				blueButtonDownSD, null, font);

		// Styles for the top seats use the turned font so their labels read upright from that
		// side.
		TextButton.TextButtonStyle redButtonStyle2 = new TextButton.TextButtonStyle(redButtonSD, 
				redButtonDownSD, null, font2);
		TextButton.TextButtonStyle yellowButtonStyle2 = new TextButton.TextButtonStyle(yellowButtonSD, 
				yellowButtonDownSD, null, font2);
		TextButton.TextButtonStyle blueButtonStyle2 = new TextButton.TextButtonStyle(blueButtonSD, 
				blueButtonDownSD, null, font2);

		// The yellow buttons carry the player tags until play starts and all button text is
		// cleared.
		TextButton p1RedButton = new TextButton("", redButtonStyle);
		TextButton p1YellowButton = new TextButton("P1", yellowButtonStyle);
		TextButton p1BlueButton = new TextButton("", blueButtonStyle);
		LabelStyle p1ScoreLabelStyle = new LabelStyle(font, Color.WHITE);
		Label p1ScoreLabel = new Label("", p1ScoreLabelStyle);

		p1ScoreLabel.setAlignment(Align.center);

		// With four players player 1 takes the bottom-left corner and home moves to the bottom
		// centre; otherwise player 1 is centred and home moves to the right edge.
		if (playerNum > 3) {
			p1RedButton.setBounds(0, 150, 150, 150);
			p1YellowButton.setBounds(0, 0, 150, 150);
			p1BlueButton.setBounds(150, 0, 150, 150);
			p1ScoreLabel.setBounds(150, 150, 150, 150);
			homeButton.setPosition(369, 20);
		}else {
			p1RedButton.setBounds(175, 0, 150, 150);
			p1YellowButton.setBounds(325, 0, 150, 150);
			p1BlueButton.setBounds(475, 0, 150, 150);
			p1ScoreLabel.setBounds(325, 150, 150, 150);
			homeButton.setPosition(718, 20);
		}
		players.add(new Player(1, p1RedButton, p1YellowButton, p1BlueButton, p1ScoreLabel, p1ScoreLabelStyle));

		stage.addActor(players.get(0).buttons.get(0));
		stage.addActor(players.get(0).buttons.get(1));
		stage.addActor(players.get(0).buttons.get(2));
		stage.addActor(players.get(0).scoreLabel);

		if (playerNum > 1) {
			TextButton p2RedButton = new TextButton("", redButtonStyle2);
			TextButton p2YellowButton = new TextButton("P2", yellowButtonStyle2);
			TextButton p2BlueButton = new TextButton("", blueButtonStyle2);
			LabelStyle p2ScoreLabelStyle = new LabelStyle(font2, Color.WHITE);
			Label p2ScoreLabel = new Label("", p2ScoreLabelStyle);

			p2ScoreLabel.setAlignment(Align.center);

			if (playerNum > 2) {
				p2RedButton.setBounds(150, 1130, 150, 150);
				p2YellowButton.setBounds(0, 1130, 150, 150);
				p2BlueButton.setBounds(0, 980, 150, 150);
				p2ScoreLabel.setBounds(150, 980, 150, 150);
			}else {
				// Red is on the right here, the reverse of player 1, so from the top edge the
				// buttons read red, yellow, blue left to right.
				p2RedButton.setBounds(475, 1130, 150, 150);
				p2YellowButton.setBounds(325, 1130, 150, 150);
				p2BlueButton.setBounds(175, 1130, 150, 150);
				p2ScoreLabel.setBounds(325, 980, 150, 150);
			}
			players.add(new Player(2, p2RedButton, p2YellowButton, p2BlueButton, p2ScoreLabel, p2ScoreLabelStyle));

			stage.addActor(players.get(1).buttons.get(0));
			stage.addActor(players.get(1).buttons.get(1));
			stage.addActor(players.get(1).buttons.get(2));
			stage.addActor(players.get(1).scoreLabel);
			// The computer's buttons ignore touches; only updateCPU scores for it.
			if (isCPU) {
				players.get(1).buttons.get(0).setTouchable(Touchable.disabled);
				players.get(1).buttons.get(1).setTouchable(Touchable.disabled);
				players.get(1).buttons.get(2).setTouchable(Touchable.disabled);
			}
		}

		// Top-right corner seat, only with three or more players.
		if (playerNum > 2) {
			TextButton p3RedButton = new TextButton("", redButtonStyle2);
			p3RedButton.setBounds(650, 980, 150, 150);
			TextButton p3YellowButton = new TextButton("P3", yellowButtonStyle2);
			p3YellowButton.setBounds(650, 1130, 150, 150);
			TextButton p3BlueButton = new TextButton("", blueButtonStyle2);
			p3BlueButton.setBounds(500, 1130, 150, 150);
			LabelStyle p3ScoreLabelStyle = new LabelStyle(font2, Color.WHITE);
			Label p3ScoreLabel = new Label("", p3ScoreLabelStyle);
			p3ScoreLabel.setBounds(500, 980, 150, 150);
			p3ScoreLabel.setAlignment(Align.center);
			players.add(new Player(3, p3RedButton, p3YellowButton, p3BlueButton, p3ScoreLabel, p3ScoreLabelStyle));

			stage.addActor(players.get(2).buttons.get(0));
			stage.addActor(players.get(2).buttons.get(1));
			stage.addActor(players.get(2).buttons.get(2));
			stage.addActor(players.get(2).scoreLabel);
		}

		// Bottom-right corner seat, only with four players.
		if (playerNum > 3) {
			TextButton p4RedButton = new TextButton("", redButtonStyle);
			p4RedButton.setBounds(500, 0, 150, 150);
			TextButton p4YellowButton = new TextButton("P4", yellowButtonStyle);
			p4YellowButton.setBounds(650, 0, 150, 150);
			TextButton p4BlueButton = new TextButton("", blueButtonStyle);
			p4BlueButton.setBounds(650, 150, 150, 150);
			LabelStyle p4ScoreLabelStyle = new LabelStyle(font, Color.WHITE);
			Label p4ScoreLabel = new Label("", p4ScoreLabelStyle);
			p4ScoreLabel.setBounds(500, 150, 150, 150);
			p4ScoreLabel.setAlignment(Align.center);
			players.add(new Player(4, p4RedButton, p4YellowButton, p4BlueButton, p4ScoreLabel, p4ScoreLabelStyle));

			stage.addActor(players.get(3).buttons.get(0));
			stage.addActor(players.get(3).buttons.get(1));
			stage.addActor(players.get(3).buttons.get(2));
			stage.addActor(players.get(3).scoreLabel);
		}
	}

	private void readyGame() {
		setText("Ready Up (Yellow)");
	}

	/**
	 * Shows every score as 0 and sets isPlaying, after which render() treats presses as answers.
	 */
	private void startGame() {
		for (Player player : players) {
			player.scoreLabel.setText("0");
		}
		isPlaying = true;
		nextGame();
	}

	/**
	 * Starts a new mini game: clears per-game state, picks a game, queues the title countdown and
	 * resets the round counter.
	 */
	private void nextGame() {
		//prepare game
		resetGame();

		//Set new game
		do {
			// Draws enabled ids until one not yet played in this cycle turns up. The loop always
			// ends because playedArray is cleared whenever it fills, so at least one enabled id is
			// missing from it on entry.
			currentGame = (gameArray.get(MathUtils.random(numGames - 1)));
			playedGame = false;
			for (int i = 0 ; i < playedArray.size() ; i++) {
				if(currentGame == playedArray.get(i)) {
					playedGame = true;
				}
			}
		} while (playedGame);

		playedArray.add(currentGame);
		// Once every enabled game has been played the cycle restarts. The game just played can be
		// drawn again straight away; with games A, B and C, the order A, B, C, C is possible.
		if (playedArray.size() >= numGames) {
			playedArray.clear();
		}

		// roundTransition counts this down to 1 before moving on, giving saveRounds rounds per
		// game.
		loopNum = saveRounds;
		transitionBool = true;
		game.changeGameSound.play();

		//Set game title
		setGameTitle();

		//Reset all score labels
		for (Player player : players) {
			// Removes the last round's correct or wrong marks.
			player.scoreLabelStyle.background = null;
		}
	}

	//reset game
	private void resetGame() {
		// Defaults for games that don't set flags: answers accepted at once, one button per
		// answer, players judged separately.
		hasAnswer = true;
		isContinuous = false;
		isTogether = false;
		stageLabel3.setVisible(false);
		stageLS.fontColor = Color.WHITE;
		stageLS2.fontColor = Color.WHITE;
		for (Label itemLabel : itemLabels) {
			itemLabel.setColor(Color.WHITE);
			itemLabel.setSize(150, 150);
			itemLabel.setText("");
		}
		// Clears simultaneous-game scores and any numbers left on the buttons.
		for(int i = 0 ; i < playerNum ; i++) {
			players.get(i).togetherScore = 0;
			players.get(i).buttons.get(0).setText("");
			players.get(i).buttons.get(1).setText("");
			players.get(i).buttons.get(2).setText("");
		}
	}

	//Reset round
	private void resetRound() {
		// Runs at the start of each between-rounds pause and on a win; stops and hides the round
		// timer and every item label so the next game method starts from a blank stage.
		isRoundTime = false;
		isFirstTime = true;
		roundTimeLabel.setVisible(false);
		isTiming = false;
		stageLabel.setText("");
		stageLabel2.setText("");
		for (Label itemLabel : itemLabels) {
			itemLabel.setVisible(false);

		}
		if (currentGame == 2) {
			stageLabel3.setColor(Color.WHITE);
		}
		// Simultaneous games start each round from zero.
		if (isTogether) {
			for (int i = 0 ; i < playerNum ; i++) {
				players.get(i).togetherScore = 0;	
			}
		}
	}

	//change to next round
	private void nextRound() {
		//set round time
		if (!(
				currentGame == 5 ||
				currentGame == 9 ||
				currentGame == 12 ||
				currentGame == 13 ||
				currentGame == 14 ||
				currentGame == 15 ||
				currentGame == 17 ||
				currentGame == 19 ||
				currentGame == 20 ||
				currentGame == 21 ||
				currentGame == 22 ||
				currentGame == 23 ||
				currentGame == 27 ||
				currentGame == 28
				)
				) {
			// The games listed above start their own timer later, once an answer appears or the
			// preview ends, or end by their own countdown, so only the rest get the full round
			// time at once.
			setRoundTime();
		}
		// The first correct player gets playerNum points and each later one a point less; with
		// three players correct answers earn 3, 2 and 1.
		score = playerNum;

		//set up round
		game.nextSound.play();
		for (int i = 0 ; i < playerNum ; i++) {
			players.get(i).canTouch = true;
			players.get(i).scoreLabelStyle.background = null;
		}
		// Makes runCPU or the simultaneous-game code choose a fresh reaction time.
		if (isCPU) {isCPUSet = false;}

		//start new round
		getGame();
	}

	/**
	 * Dispatches on currentGame; each game method lays out its labels and sets answer and the
	 * flags render() reads.
	 */
	private void getGame() {
		switch (currentGame) {
		case 0: //Math Test
			gameMath();
			break;
		case 1: //Font Color
			gameFont("color");
			break;
		case 2: //Changed Color
			gameColor();
			break;
		case 3: //Font Text
			gameFont("text");
			break;
		case 4: //Continuous
			gameContinuous();
			break;
		case 5: //Frog Jump
			gameFrogJump();
			break;
		case 6: //Frog Order
			gameFrogOrder();
			break;
		case 7: //Dice - Biggest
			gameDiceSum("biggest");
			break;
		case 8: //Dice - Smallest
			gameDiceSum("smallest");
			break;
		case 9: //hit the mole
			gameMole();
			break;
		case 10: //burger
			gameBurger();
			break;
		case 11: //star
			gameStar();
			break;
		case 12: //Fastest Touch
			gameFastest();
			break;
		case 13://stop the dynamite
			gameDynamite();
			break;
		case 14: //omnom
			gameOmnom();
			break;
		case 15: //5 Candy
			game5Candy();
			break;
		case 16: //Despicable
			gameDespicable();
			break;
		case 17: //Text Color Match
			gameColorMatch();
			break;
		case 18: //Flower
			gameFlower();
			break;
		case 19: //Dice - 6
			gameDiceSix();
			break;
		case 20: //Balloon
			gameBalloon();
			break;
		case 21: //Memory Game 3x3
			gameMemory(3);
			break;
		case 22: //Memory Game 4x4
			gameMemory(4);
			break;
		case 23: //Memory Game 5x5
			gameMemory(5);
			break;
		case 24: //Math Game 2
			gameMath2();
			break;
		case 25: //football
			gameFootball(1); //farthest to net
			break;
		case 26: //football
			gameFootball(2); //nearest to net
			break;
		case 27: //Lipstick color
			gameLipstick();
			break;	
		case 28: //T shape
			gameT();
			break;
		case 29: //mario 4
			gameMario(4);
			break;
		case 30: //mario 5
			gameMario(5);
			break;
		case 31: //mario 6
			gameMario(6);
			break;
		}
	}

	/**
	 * Sets the rules text shown by transition(); ids match getGame.
	 */
	private void setGameTitle() {
		switch (currentGame) {
		case 0:
			gameTitle = "Math Test: Touch the\ncorrect equation symbol";
			break;
		case 1:
			gameTitle = "Font Color: Touch the\nCOLOR of the text";
			break;
		case 2:
			gameTitle = "Changed Color: Touch\nthe color shown";
			break;
		case 3:
			gameTitle = "Font Text: Touch the\nTEXT not the color";
			break;
		case 4:
			gameTitle = "Touch the colors from\nleft to right Order";
			break;
		case 5:
			gameTitle = "Which Frog Jumps?\nTouch the jumping frog";
			break;
		case 6:
			gameTitle = "Tap Frogs in\nthe order of I, II, III";
			break;
		case 7:
			gameTitle = "Touch dice color\nwith Biggest sum";
			break;
		case 8:
			gameTitle = "Touch dice color\nwith Smallest Sum";
			break;
		case 9:
			gameTitle = "Hit The Mole: Touch mole\ncolor when it appears";
			break;
		case 10:
			gameTitle = "Burger Game: Touch \ncolors from top to bottom";
			break;
		case 11:
			gameTitle = "Count The Stars:\nTouch the correct number";
			break;
		case 12:
			gameTitle = "Fastest Touch: Touch\nany buttons repeatedly";
			break;
		case 13:
			gameTitle = "Stop The Dynamite: Touch\njust before timer hits 0";
			break;
		case 14:
			gameTitle = "OmNom Likes Candy:\nTouch the eaten candy";
			break;
		case 15:
			gameTitle = "Match 5 Candies: Touch\n color with 5+ candies";
			break;
		case 16:
			gameTitle = "Despicable Me: Touch\nwhen Minion hits Banana";
			break;
		case 17:
			gameTitle = "Match Text & Color:\nTouch when both matches";
			break;
		case 18:
			gameTitle = "Flower Game: Touch when\nthe other flower is bigger";
			break;
		case 19:
			gameTitle = "Dice with 6: Touch\nthe color with number 6";
			break;
		case 20:
			gameTitle = "Balloon Game: Touch\nbefore the balloon popped";
			break;
		case 21:
			gameTitle = "Memory Game: Memorize\nthe color position (3x3)";
			break;
		case 22:
			gameTitle = "Memory Game: Memorize\nthe color position (4x4)";
			break;
		case 23:
			gameTitle = "Memory Game: Memorize\nthe color position (5x5)";
			break;
		case 24:
			gameTitle = "Kids Mathematics:\nTouch the equation + - x /";
			break;
		case 25:
			gameTitle = "Touch the football color\n Furthest to the net";
			break;
		case 26:
			gameTitle = "Touch the football color\n Nearest to the net";
			break;
		case 27:
			gameTitle = "Lipstick Game: Touch \nmatching lipstick color";
			break;
		case 28:
			gameTitle = "T Shape: Touch when\nboth lengths are the same";
			break;
		case 29:
			gameTitle = "Mario Game: Follow stairs\nand get mushroom (Easy)";
			break;
		case 30:
			gameTitle = "Mario Game: Follow stairs\nand get mushroom";
			break;
		case 31:
			gameTitle = "Mario Game: Follow stairs\nand get mushroom (Hard)";
			break;
		}
	}

	/**
	 * Called every frame while transitionBool is set. The first call starts a countdown of
	 * (saveInstructions − 1) × 2 + 9 steps, one per half second. With saveInstructions 1 that is
	 * 9: the title shows alone, READY appears at step 7 after about 1.5 s, GO at step 4 after
	 * about 3 s, and at step 1, about 4.5 s in, the first round starts. Each extra instruction
	 * level adds two steps, one more second of title.
	 */
	private void transition() {
		if(transitionNum == 0) {
			seconds = TimeUtils.millis();
			transitionNum = (saveInstructions - 1) * 2 + 9;
			setText(gameTitle + "\n\n\n");
		}
		// A step counts only after more than 500 ms since the last, whatever the frame rate.
		if (TimeUtils.millis() - seconds > 500) {
			seconds = TimeUtils.millis();
			if(transitionNum == 7) {
				setText(gameTitle + "\n\nREADY?!");
				game.readySound.play();
			} else if(transitionNum == 4) {
				setText(gameTitle + "\n\nGO!!");
				game.goSound.play();
			} else if(transitionNum == 1) {
				transitionBool = false;
				setText("");
				nextRound();
			}
			transitionNum -= 1;
		}
	}

	/**
	 * Called every frame while rTransitionBool is set. The first call clears the round and sets
	 * two one-second steps; after about 2 s the next round begins, or the next game when this was
	 * the last round.
	 */
	private void roundTransition() {
		if(transitionNum == 0) {
			resetRound();
			seconds = TimeUtils.millis();
			transitionNum = 2;
		}
		if (TimeUtils.millis() - seconds > 1000) {
			seconds = TimeUtils.millis();
			if(transitionNum == 1) {
				rTransitionBool = false;
				// With saveRounds 5, loopNum runs 5, 4, 3, 2, 1, and the round played at 1 is
				// followed by nextGame, giving five rounds.
				if (loopNum == 1) {
					nextGame();
				}else {
					loopNum -= 1;
					nextRound();
				}
			}
			transitionNum -= 1;
		}
	}

	/////////Game Methods/////////
	private void gameMario(int numStairs) {
		// Lays out three rails at three heights with a coloured mushroom at the right end of each,
		// Mario at the middle rail on the left, and numStairs stairs between. The answer starts at
		// the middle rail and each stair moves it, so the correct button is the colour of the
		// mushroom on the rail the path ends on. Labels 0 to 2 are rails, 3 onward stairs, 9 to 11
		// mushrooms and 12 Mario.
		stageLabel3.setVisible(true);
		answer = 1;
		for (int i = 0; i < 13; i++) {
			itemLabels.get(i).setVisible(true);
		}
		// posY indexes are rail positions low to high and are also answer values, so mushroom i
		// sits on rail i and has colour i.
		int[] posY = {480, 640, 800};
		int[] posX = {165, 265, 365, 465, 565};

		// Fewer stairs use fewer, wider-spaced x positions and hide the stair labels that would
		// otherwise show unused: 4 stairs use labels 3 to 6, 5 use 3 to 7.
		if (numStairs == 4) { 
			posX = new int[]{190, 310, 430, 550};
			itemLabels.get(7).setVisible(false);
			itemLabels.get(8).setVisible(false);
		}
		else if (numStairs == 5) {
			itemLabels.get(8).setVisible(false);
		}
		else if (numStairs == 6) {
			posX = new int[]{170, 250, 330, 410, 490, 570};
		}

		for (int i = 0; i < numStairs; i++) {
			// A 0 moves the answer down from the middle rail or up from the bottom rail and leaves
			// the top rail unchanged; a 1 moves it up from the middle or down from the top and
			// leaves the bottom unchanged. The stair is drawn at posY[random]. Example: draws 0,
			// 0, 1, 1 move the answer 1 to 0, 1, 2, 1, so yellow wins.
			int random = MathUtils.random(1);
			if (random == 0) {
				if(answer == 1) {
					answer -= 1;
				} else if (answer == 0) {
					answer+= 1;
				}
			} else {
				if(answer == 2) {
					answer -= 1;
				} else if (answer == 1) {
					answer+= 1;
				}
			}
			itemLabelsLS.get(i + 3).background = stairSD;
			itemLabels.get(i + 3).setBounds(posX [i], posY [random], 50, 150);
		}
		for (int i = 0; i < 3; i++) {
			itemLabelsLS.get(i).background = bgDarkDrawable;
		}
		itemLabels.get(0).setBounds(40, 470, 720, 10);
		itemLabels.get(1).setBounds(40, 630, 720, 10);
		itemLabels.get(2).setBounds(40, 790, 720, 10);

		for (int i = 0; i < 3; i++) {
			itemLabelsLS.get(i + 9).background = mushroomSD.get(i);
			itemLabels.get(i + 9).setBounds(660, posY[i] - 40, 75, 75);
		}
		itemLabelsLS.get(12).background = marioSD;
		itemLabels.get(12).setBounds(40, 590 , 100, 100);
	}

	/**
	 * Builds a T from 80 px yellow blocks: labels 0 to 6 form the bar at y 360 and labels 7 to 12
	 * the stem above its centre, label 3. render() redraws a random T every second and sets
	 * hasAnswer when bar and stem match; the answer is always yellow, marked O.
	 */
	private void gameT() {
		isTiming = true;
		hasAnswer = false;
		stageLabel3.setVisible(true);
		answer = 1;
		for (int i = 0; i < 7; i++) {
			itemLabelsLS.get(i).background = yellowButtonSD;
			itemLabels.get(i).setBounds(i * 80 + 120, 360, 80, 80);
		}
		for (int i = 7; i < 13; i++) {
			itemLabelsLS.get(i).background = yellowButtonSD;
			itemLabels.get(i).setBounds(360, (i - 7) * 80 + 440, 80, 80);
		}
		for (int i = 0 ; i < playerNum ; i++) {
			players.get(i).buttons.get(1).setText("O");
		}
	}

	/**
	 * Shows lips whose colour render() changes each second; the answer becomes that colour's
	 * button when it is red, yellow or blue.
	 */
	private void gameLipstick() {
		isTiming = true;
		hasAnswer = false;
		stageLabel3.setVisible(true);
		answer = 1;
		itemLabels.get(0).setVisible(true);
		itemLabelsLS.get(0).background = lipsSD;
		itemLabels.get(0).setBounds(220, 520, 360, 240);
	}

	/**
	 * Drops red, yellow and blue balls and a net at random spots in the play area; ball i has
	 * colour i, so answer is the index of the farthest (type 1) or nearest (type 2) ball.
	 */
	private void gameFootball(int type) {
		itemLabelsLS.get(3).background = netSD;
		itemLabels.get(3).setVisible(true);
		itemLabels.get(0).setColor(Color.RED);
		itemLabels.get(1).setColor(Color.YELLOW);
		itemLabels.get(2).setColor(Color.BLUE);
		stageLabel3.setVisible(true);
		for (int i = 0; i < 3; i++) {
			itemLabelsLS.get(i).background = footballSD;
			itemLabels.get(i).setVisible(true);
			itemLabels.get(i).setSize(100, 100);
		}
		itemLabels.get(0).setPosition(getStageRandom("w", 100), getStageRandom("h", 100));
		itemLabels.get(1).setPosition(getStageRandom("w", 100), getStageRandom("h", 100));
		itemLabels.get(2).setPosition(getStageRandom("w", 100), getStageRandom("h", 100));
		itemLabels.get(3).setPosition(getStageRandom("w", 150), getStageRandom("h", 150));

		//Find the football farthest from or nearest to the net
		// netX and netY are where a 100 px ball would sit centred on the 150 px net. The distances
		// therefore compare the ball centres with the net centre.
		float netX = itemLabels.get(3).getX() + 75 - 50;
		float netY = itemLabels.get(3).getY() + 75 - 50;
		double[] distanceArray = new double[3];
		double winDistance = 0;
		answer = 0;
		for (int i = 0; i < 3; i++) {
			distanceArray[i] = Math.sqrt(
					Math.pow(netX - itemLabels.get(i).getX(), 2) + 
					Math.pow(netY - itemLabels.get(i).getY(), 2));
			//find Farthest
			if (type == 1) {
				// Strict comparison: on equal distances the lower ball index keeps the win.
				if(distanceArray[i] > winDistance) {
					answer = i;
					winDistance = distanceArray[i];
				}
			}
			//find Nearest
			else if (type == 2) {
				// The nearest search seeds with ball 0, so only a closer ball replaces it.
				if (i == 0) {
					winDistance = distanceArray[0];
				}else {
					if (distanceArray[i] < winDistance) {
						answer = i;
						winDistance = distanceArray[i];
					}
				}
			}
		}
	}

	/**
	 * Yellow is always +, blue always −, and red shows × or ÷. When the equation uses + or −, the
	 * red text is still picked at random, so it can show either symbol as a decoy.
	 */
	private void gameMath2() {
		if (MathUtils.random(1) == 0) {
			setButtonTxt("x","+","-");
		} else {
			setButtonTxt("/","+","-");
		}
		int random = MathUtils.random(2), tmpNum1 = 0, tmpNum2 = 0, ans = 0;

		//0 = Addition; 1 = Subtraction; 2 = Multiplication/Division
		if (random == 0) {
			answer = 1;
			tmpNum1 = MathUtils.random(1, 25);
			tmpNum2 = MathUtils.random(1, 25);
			ans = tmpNum1 + tmpNum2;
		} else if (random == 1) {
			answer = 2;
			tmpNum1 = MathUtils.random(1, 25);
			// The second number is at most the first, so differences are never negative; 18 and 7
			// give 11.
			tmpNum2 = MathUtils.random(1, tmpNum1);
			ans = tmpNum1 - tmpNum2;
		} else if (random == 2) {
			if (MathUtils.random(1) == 0) {
				answer = 0;
				setButtonTxt("x","+","-");
				tmpNum1 = MathUtils.random(1, 9);
				tmpNum2 = MathUtils.random(1, 9);
				ans = tmpNum1 * tmpNum2;
			} else {
				answer = 0;
				setButtonTxt("/","+","-");
				// Division is built backwards from the quotient so it is always exact: ans 4 and
				// divisor 7 show "28 (?) 7 = 4".
				ans = MathUtils.random(1,10);
				tmpNum2 = MathUtils.random(1, 9);
				tmpNum1 = ans * tmpNum2;
			}
		}

		setText(tmpNum1 + " (?) " + tmpNum2 + " = " + ans);
	}

	/**
	 * Fills a 3, 4 or 5 wide grid of white tiles with random colours for 3.5 s; one cell, tmpInt,
	 * holds the answer colour while others may share colours at random. After the preview render()
	 * blanks every cell but that one and starts the round timer. In the 3 grid i is the row; in
	 * the 4 and 5 grids i is the column.
	 */
	private void gameMemory(int type) {
		stageLabel3.setVisible(true);
		isTiming = true;
		hasAnswer = false;
		// The preview deadline render() checks; presses count as wrong until then because
		// hasAnswer is false.
		seconds = TimeUtils.millis() + 3500;
		answer = MathUtils.random(2);
		if (type == 3) {
			tmpInt = MathUtils.random(8);
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					itemLabels.get(i * 3 + j).setVisible(true);
					itemLabels.get(i * 3 + j).setPosition(j * 222 + 103, i * 192 + 373);
					itemLabelsLS.get(i * 3 + j).background = whiteSD;
					if ((i * 3 + j) == tmpInt) {
						itemLabels.get(i * 3 + j).setColor (getColor(answer));
					} else {
						itemLabels.get(i * 3 + j).setColor (getColor(MathUtils.random(2)));
					}
				}
			}
		} else if (type == 4) {
			tmpInt = MathUtils.random(15);
			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < 4; j++) {
					itemLabels.get(i * 4 + j).setVisible(true);
					itemLabels.get(i * 4 + j).setBounds(i * 165 + 82, j * 145 + 362, 125, 125);
					itemLabelsLS.get(i * 4 + j).background = whiteSD;
					if ((i * 4 + j) == tmpInt) {
						itemLabels.get(i * 4 + j).setColor (getColor(answer));
					} else {
						itemLabels.get(i * 4 + j).setColor (getColor(MathUtils.random(2)));
					}
				}
			}
		} else if(type == 5) {
			tmpInt = MathUtils.random(24);
			for (int i = 0; i < 5; i++) {
				for (int j = 0; j < 5; j++) {
					itemLabels.get(i * 5 + j).setVisible(true);
					itemLabels.get(i * 5 + j).setBounds(i * 140 + 70, j * 120 + 350, 100, 100);
					itemLabelsLS.get(i * 5 + j).background = whiteSD;
					if ((i * 5 + j) == tmpInt) {
						itemLabels.get(i * 5 + j).setColor (getColor(answer));
					} else {
						itemLabels.get(i * 5 + j).setColor (getColor(MathUtils.random(2)));
					}
				}
			}
		}
	}

	/**
	 * Grows a balloon under a pin until a hidden fuse of 3 to 6 s ends; each player touches once,
	 * and the one who waits longest before the pop ranks highest.
	 */
	private void gameBalloon() {
		stageLabel3.setVisible(true);
		isTiming = true;
		isTogether = true;
		int random = MathUtils.random(3000, 6000);
		seconds = TimeUtils.millis() + random;
		// Kept in tmpInt2 so render() can size the balloon and updateCPU can aim the computer's
		// touch.
		tmpInt2 = random;
		itemLabelsLS.get(0).background = pinSD;
		itemLabels.get(0).setVisible(true);
		itemLabels.get(0).setBounds(379, 820, 42, 100);
		itemLabelsLS.get(1).background = balloonSD;
		itemLabels.get(1).setVisible(true);
		itemLabels.get(1).setBounds(375, 570, 50, 50);
		for(int i = 0 ; i < playerNum ; i++) {
			players.get(i).buttons.get(1).setText("O");
		}
	}

	/**
	 * Shows a 5 by 5 grid of dice; tmpInt is the cell where, once revealed, a six appears in the
	 * answer colour.
	 */
	private void gameDiceSix() {
		stageLabel3.setVisible(true);
		isTiming = true;
		hasAnswer = false;
		answer = MathUtils.random(2);
		tmpInt = MathUtils.random(24);
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 5; j++) {
				itemLabels.get(i * 5 + j).setVisible(true);
				itemLabels.get(i * 5 + j).setBounds(i * 140 + 70, j * 120 + 350, 100, 100);
			}
		}
	}

	/**
	 * A 300 px flower on the left shrinks while a 30 px one on the right grows; answer becomes
	 * yellow once the right one is wider. tmpInt is the size change per tick, 2 to 8 px.
	 */
	private void gameFlower() {
		stageLabel3.setVisible(true);
		isTiming = true;
		hasAnswer = false;
		itemLabels.get(0).setVisible(true);
		itemLabels.get(1).setVisible(true);
		itemLabelsLS.get(0).background = flowerSD;
		itemLabelsLS.get(1).background = flowerSD;
		itemLabels.get(0).setBounds(103, 490, 300, 300);
		itemLabels.get(1).setBounds(531, 625, 30, 30);
		for(int i = 0 ; i < playerNum ; i++) {
			players.get(i).buttons.get(1).setText("O");
		}
		tmpInt = MathUtils.random(2, 8);
	}

	/**
	 * Shows a colour square and a colour word that render() changes each second; yellow is correct
	 * only while they match.
	 */
	private void gameColorMatch() {
		isTiming = true;
		hasAnswer = false;
		itemLabels.get(0).setVisible(true);
		itemLabelsLS.get(0).background = whiteSD;
		itemLabels.get(0).setBounds(300, 540, 200, 200);
		for(int i = 0 ; i < playerNum ; i++) {
			players.get(i).buttons.get(1).setText("O");
		}
	}

	/**
	 * Places a banana and a minion at random x positions on one band; render() moves them in
	 * opposite directions, and yellow is correct only while they overlap horizontally.
	 */
	private void gameDespicable() {
		stageLabel3.setVisible(true);
		isTiming = true;
		hasAnswer = false;
		itemLabels.get(0).setVisible(true);
		itemLabels.get(1).setVisible(true);
		itemLabelsLS.get(0).background = bananaSD;
		itemLabelsLS.get(1).background = despicableSD;
		// x from 30 to 620 keeps a 150 px wide item inside the 30 to 770 band.
		itemLabels.get(0).setBounds(MathUtils.random(30, 620), 590, 150, 100);
		itemLabels.get(1).setBounds(MathUtils.random(30, 620), 540, 150, 200);
		for(int i = 0 ; i < playerNum ; i++) {
			players.get(i).buttons.get(1).setText("O");
		}
	}

	/**
	 * Uses a 3 by 3 grid of candy tiles; render() refills it each second.
	 */
	private void game5Candy() {
		stageLabel3.setVisible(true);
		isTiming = true;
		hasAnswer = false;
		// A deadline of now makes the first fill happen on the next frame.
		seconds = TimeUtils.millis();
		for (int i = 0; i < 9; i++) {
			itemLabels.get(i).setVisible(true);
		}
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				itemLabels.get(i * 3 + j).setPosition(j * 222 + 103, i * 192 + 373);
			}
		}
	}

	/**
	 * Places three candies and OmNom at a random one; render() moves him to the next candy every
	 * 250 ms until he eats one.
	 */
	private void gameOmnom() {
		stageLabel3.setVisible(true);
		isTiming = true;
		hasAnswer = false;
		seconds = TimeUtils.millis() + 250;
		for (int i = 0; i < 4; i++) {
			itemLabels.get(i).setVisible(true);
		}
		timingPos = MathUtils.random(2);
		itemLabelsLS.get(0).background = candySD.get(0);
		itemLabels.get(0).setBounds(177, 565, 150, 150);
		itemLabelsLS.get(1).background = candySD.get(1);
		itemLabels.get(1).setBounds(504, 395, 150, 150);
		itemLabelsLS.get(2).background = candySD.get(2);
		itemLabels.get(2).setBounds(414, 765, 150, 150);
		itemLabelsLS.get(3).background = omnomSD;
		// Offset so OmNom sits just left of and below the candy.
		itemLabels.get(3).setPosition(itemLabels.get(timingPos).getX() - 75, itemLabels.get(timingPos).getY() - 40);
	}

	/**
	 * Everyone touches once as an 8.5 s countdown runs; render() hides the numbers for the last
	 * 4.5 s and ranks players by how close to zero they touched.
	 */
	private void gameDynamite() {
		isTiming = true;
		isTogether = true;
		seconds = TimeUtils.millis() + 8500;
		itemLabelsLS.get(0).background = dynamiteSD;
		itemLabels.get(0).setVisible(true);
		itemLabels.get(0).setBounds(183, 540, 366, 200);
		for(int i = 0 ; i < playerNum ; i++) {
			players.get(i).buttons.get(1).setText("O");
		}
	}

	/**
	 * Everyone taps as often as possible for 3 s; all three buttons show a player's tap count.
	 */
	private void gameFastest() {
		isTiming = true;
		isTogether = true;
		seconds = TimeUtils.millis() + 3000;
		for(int i = 0 ; i < playerNum ; i++) {
			players.get(i).buttons.get(0).setText("0");
			players.get(i).buttons.get(1).setText("0");
			players.get(i).buttons.get(2).setText("0");
		}
	}

	/**
	 * Draws one of three different counts from 4 to 9 as scattered stars; the buttons show the
	 * three counts in index order, so answer is the index of the drawn count.
	 */
	private void gameStar() {
		stageLabel3.setVisible(true);
		int[] intArray = {MathUtils.random(4, 9), 0, 0};
		// Rerolls until the counts differ so only one button is right.
		do {
			intArray[1] = MathUtils.random(4, 9);
		}while(intArray[1] == intArray[0]);
		do {
			intArray[2] = MathUtils.random(4, 9);
		}while((intArray[2] == intArray[0]) || (intArray[2] == intArray[1]));
		answer = MathUtils.random(2);
		for(int i = 0 ; i < intArray[answer] ; i++) {
			itemLabels.get(i).setVisible(true);
			itemLabelsLS.get(i).background = starSD;
			// Stars may overlap, since each position is drawn independently.
			itemLabels.get(i).setPosition(getStageRandom("w", 150), getStageRandom("h", 150));
		}
		setButtonTxt(intArray[0] + "", intArray[1] + "", intArray[2] + "");
	}

	/**
	 * Draws a burger with five coloured slices between the buns; players must press the five
	 * colours in order.
	 */
	private void gameBurger() {
		stageLabel3.setVisible(true);
		isContinuous = true;
		for (int i = 0; i < 7; i++) {
			itemLabels.get(i).setVisible(true);
			if (!(i == 0 || i == 6)) {
				itemLabelsLS.get(i).background = whiteSD;
			}
		}
		itemLabelsLS.get(0).background = burgerBottomSD;
		itemLabelsLS.get(6).background = burgerSD;
		itemLabels.get(0).setBounds(200, 400, 400, 110);
		itemLabels.get(6).setBounds(200, 770, 400, 110);
		itemLabels.get(1).setBounds(200, 520, 400, 40);
		itemLabels.get(2).setBounds(200, 570, 400, 40);
		itemLabels.get(3).setBounds(200, 620, 400, 40);
		itemLabels.get(4).setBounds(200, 670, 400, 40);
		itemLabels.get(5).setBounds(200, 720, 400, 40);
		// A permutation like [2, 0, 1] becomes B, R, Y, R, B. Because the sequence is symmetric,
		// reading the slices top to bottom or bottom to top gives the same order.
		int[] randomArray = getRandomArray();
		int[] answerTmp = new int[5];
		answerTmp[0] = answerTmp[4] = randomArray[0];
		answerTmp[1] = answerTmp[3] = randomArray[1];
		answerTmp[2] = randomArray[2];
		setConAnswers(answerTmp);
		// Slice i + 1 gets answer i; labels 1 to 5 go from the bottom bun upward.
		for(int i = 0 ; i < 5 ; i++) {
			if(answerTmp[i] == 0) {
				itemLabels.get(i + 1).setColor(Color.RED);
			}else if(answerTmp[i] == 1) {
				itemLabels.get(i + 1).setColor(Color.YELLOW);
			}else if(answerTmp[i] == 2) {
				itemLabels.get(i + 1).setColor(Color.BLUE);
			}
		}
	}

	/**
	 * Shows six holes; after a hidden delay of 1.5 to 4.5 s render() puts a coloured mole in one
	 * of them, and pressing before then counts as wrong.
	 */
	private void gameMole() {
		for (int i = 0; i < 6; i++) {
			itemLabelsLS.get(i).background = holeSD;
			itemLabels.get(i).setVisible(true);
		}
		itemLabels.get(0).setPosition(115, 485);
		itemLabels.get(1).setPosition(115, 695);
		itemLabels.get(2).setPosition(325, 485);
		itemLabels.get(3).setPosition(325, 695);
		itemLabels.get(4).setPosition(535, 486);
		itemLabels.get(5).setPosition(535, 695);
		stageLabel3.setVisible(true);
		isTiming = true;
		hasAnswer = false;
		seconds = TimeUtils.millis() + MathUtils.random(1500, 4500);
	}

	/**
	 * Shows three pairs of dice in red, yellow and blue; answer is the colour of the pair with the
	 * biggest or smallest sum.
	 */
	private void gameDiceSum(String type) {
		stageLabel3.setVisible(true);
		boolean shuffle = true;
		itemLabels.get(0).setPosition(115, 515);
		itemLabels.get(1).setPosition(115, 665);
		itemLabels.get(2).setPosition(325, 515);
		itemLabels.get(3).setPosition(325, 665);
		itemLabels.get(4).setPosition(535, 516);
		itemLabels.get(5).setPosition(535, 665);
		itemLabels.get(0).setVisible(true);
		itemLabels.get(1).setVisible(true);
		itemLabels.get(2).setVisible(true);
		itemLabels.get(3).setVisible(true);
		itemLabels.get(4).setVisible(true);
		itemLabels.get(5).setVisible(true);
		int tmp1 = 0, tmp2 = 0, tmp3 = 0, tmp4 = 0, tmp5 = 0, tmp6 = 0;
		Color color1 = new Color(), color2 = new Color(), color3 = new Color();
		// The answer colour is picked first as color1 and then given to whichever pair wins, so
		// where the pairs sit on screen says nothing about the answer.
		answer = MathUtils.random(2);
		if(answer == 0) {
			color1 = Color.RED;
			color2 = Color.YELLOW;
			color3 = Color.BLUE;
		}else if(answer == 1) {
			color1 = Color.YELLOW;
			color2 = Color.RED;
			color3 = Color.BLUE;
		}else if(answer == 2) {
			color1 = Color.BLUE;
			color2 = Color.YELLOW;
			color3 = Color.RED;
		}
		int dice1 = 0, dice2 = 0, dice3 = 0;
		//Shuffle if needed
		while (shuffle) {
			// Rerolls until all three pair sums differ, which guarantees exactly one of b1, b2, b3
			// is set below. Example: sums 7, 9, 4 give the second pair for biggest and the third
			// for smallest.
			shuffle = false;
			tmp1 = MathUtils.random(1, 6); tmp2 = MathUtils.random(1, 6);
			tmp3 = MathUtils.random(1, 6); tmp4 = MathUtils.random(1, 6);
			tmp5 = MathUtils.random(1, 6); tmp6 = MathUtils.random(1, 6);
			dice1 = tmp1 + tmp2; dice2 = tmp3 + tmp4; dice3 = tmp5 + tmp6;
			if ((dice1 == dice2) || (dice1 == dice3) || (dice2 == dice3)) {
				shuffle = true; 
			}
		}
		itemLabelsLS.get(0).background = diceSD.get(tmp1 - 1);
		itemLabelsLS.get(1).background = diceSD.get(tmp2 - 1);
		itemLabelsLS.get(2).background = diceSD.get(tmp3 - 1);
		itemLabelsLS.get(3).background = diceSD.get(tmp4 - 1);
		itemLabelsLS.get(4).background = diceSD.get(tmp5 - 1);
		itemLabelsLS.get(5).background = diceSD.get(tmp6 - 1);
		boolean b1 = false, b2 = false, b3 = false;
		if(type == "biggest") {
			if ((dice1 > dice2) && (dice1 > dice3)) {
				b1 = true;
			}else if((dice2 > dice1) && (dice2 > dice3)) {
				b2 = true;
			}else if((dice3 > dice1) && (dice3 > dice2)) {
				b3 = true;
			}
		}else if(type == "smallest") {
			if ((dice1 < dice2) && (dice1 < dice3)) {
				b1 = true;
			}else if((dice2 < dice1) && (dice2 < dice3)) {
				b2 = true;
			}else if((dice3 < dice1) && (dice3 < dice2)) {
				b3 = true;
			}
		}
		if(b1 == true) {
			itemLabels.get(0).setColor(color1);
			itemLabels.get(1).setColor(color1);
			itemLabels.get(2).setColor(color2);
			itemLabels.get(3).setColor(color2);
			itemLabels.get(4).setColor(color3);
			itemLabels.get(5).setColor(color3);
		}else if(b2 == true) {
			itemLabels.get(0).setColor(color2);
			itemLabels.get(1).setColor(color2);
			itemLabels.get(2).setColor(color1);
			itemLabels.get(3).setColor(color1);
			itemLabels.get(4).setColor(color3);
			itemLabels.get(5).setColor(color3);
		}else if(b3 == true) {
			itemLabels.get(0).setColor(color3);
			itemLabels.get(1).setColor(color3);
			itemLabels.get(2).setColor(color2);
			itemLabels.get(3).setColor(color2);
			itemLabels.get(4).setColor(color1);
			itemLabels.get(5).setColor(color1);
		}
	}

	/**
	 * Places the three coloured frogs at random and labels them I, II, III; players press the
	 * frogs' colours in that order.
	 */
	private void gameFrogOrder() {
		isContinuous = true;
		stageLabel3.setVisible(true);
		itemLabelsLS.get(0).background = redFrogSD;
		itemLabelsLS.get(1).background = yellowFrogSD;
		itemLabelsLS.get(2).background = blueFrogSD;

		itemLabels.get(0).setVisible(true);
		itemLabels.get(1).setVisible(true);
		itemLabels.get(2).setVisible(true);
		itemLabels.get(0).setPosition(getStageRandom("w", 150), getStageRandom("h", 150));
		itemLabels.get(1).setPosition(getStageRandom("w", 150), getStageRandom("h", 150));
		itemLabels.get(2).setPosition(getStageRandom("w", 150), getStageRandom("h", 150));

		int inc = MathUtils.random(1);
		int[] answers = new int[3];
		String[] string = {"I", "II", "III"};

		// answers[k] is the frog that gets numeral k. Starting at a random frog and stepping by 1
		// or 2 modulo 3 gives a permutation; start 1 stepping by 1 gives 1, 2, 0, so yellow is I,
		// blue II and red III.
		answers[0] = MathUtils.random(2);
		if (inc == 0) {
			answers[1] = answers[0] + 1;
			answers[2] = answers[0] + 2;
		} else {
			answers[1] = answers[0] + 2;
			answers[2] = answers[0] + 1;
		}
		for(int i = 0 ; i < 3 ; i++) {
			if (answers[i] > 2) {
				answers[i] -= 3;
			}
			if(answers[i] == 0) {
				itemLabels.get(0).setText(string[i]);
			}else if(answers[i] == 1) {
				itemLabels.get(1).setText(string[i]);
			}else if(answers[i] == 2) {
				itemLabels.get(2).setText(string[i]);
			}
		}

		// The same order is the required press sequence.
		setConAnswers(answers);
	}

	/**
	 * Shows three frogs; after a hidden delay of 1.5 to 4.5 s render() moves one to a new random
	 * spot and its colour becomes the answer.
	 */
	private void gameFrogJump() {
		itemLabelsLS.get(0).background = redFrogSD;
		itemLabelsLS.get(1).background = yellowFrogSD;
		itemLabelsLS.get(2).background = blueFrogSD;

		itemLabels.get(0).setVisible(true);
		itemLabels.get(1).setVisible(true);
		itemLabels.get(2).setVisible(true);
		stageLabel3.setVisible(true);
		isTiming = true;
		hasAnswer = false;
		seconds = TimeUtils.millis() + MathUtils.random(1500, 4500);
		itemLabels.get(0).setPosition(getStageRandom("w", 150), getStageRandom("h", 150));
		itemLabels.get(1).setPosition(getStageRandom("w", 150), getStageRandom("h", 150));
		itemLabels.get(2).setPosition(getStageRandom("w", 150), getStageRandom("h", 150));
	}

	/**
	 * Shows a random sequence of colour initials to press left to right; gameNum from 3 to 6 gives
	 * an array of 4 to 7 entries.
	 */
	private void gameContinuous() {
		isContinuous = true;
		int gameNum = MathUtils.random(3, 6);
		int[] answers = new int[gameNum + 1];
		for(; gameNum >= 0; gameNum--) {
			answers[gameNum] = MathUtils.random(2);
		}
		String answerString = "";
		for(int num : answers) {
			if(num == 0) {
				answerString += "R, ";
			}else if(num == 1) {
				answerString += "Y, ";
			}else if(num == 2) {
				answerString += "B, ";
			}
		}
		// Drops the final ", "; with at least four entries the string is always long enough.
		answerString = answerString.substring(0,answerString.length() - 2);
		setText(answerString);
		setConAnswers(answers);
	}

	/**
	 * Fills the play area with one colour; answer is its index.
	 */
	private void gameColor() {
		stageLabel3.setVisible(true);
		itemLabels.get(0).setVisible(true);
		itemLabelsLS.get(0).background = whiteSD;
		itemLabels.get(0).setBounds(30, 330, 740, 620);

		int random = MathUtils.random(2);
		switch(random){
		case 0: //Red
			answer = 0;
			itemLabels.get(0).setColor(Color.RED);
			break;
		case 1: //Yellow
			answer = 1;
			itemLabels.get(0).setColor(Color.YELLOW);
			break;
		case 2: //Blue
			answer = 2;
			itemLabels.get(0).setColor(Color.BLUE);
			break;
		}
	}

	/**
	 * Picks the font colour and the word independently, so they may differ or match. For "color"
	 * the answer follows the font colour, for "text" the word: blue letters spelling RED give 2
	 * and 0.
	 */
	private void gameFont(String type) {
		int random = MathUtils.random(2);
		int random2 = MathUtils.random(2);
		switch(random){
		case 0: //Red
			if (type == "color") {answer = 0;}
			stageLS.fontColor = Color.RED;
			stageLS2.fontColor = Color.RED;
			break;
		case 1: //Yellow
			if (type == "color") {answer = 1;}
			stageLS.fontColor = Color.YELLOW;
			stageLS2.fontColor = Color.YELLOW;
			break;
		case 2: //Blue
			if (type == "color") {answer = 2;}
			stageLS.fontColor = Color.BLUE;
			stageLS2.fontColor = Color.BLUE;
			break;
		}
		switch(random2){
		case 0: //Red
			if (type == "text") {answer = 0;}
			setText("RED");
			break;
		case 1: //Yellow
			if (type == "text") {answer = 1;}
			setText("YELLOW");
			break;
		case 2: //Blue
			if (type == "text") {answer = 2;}
			setText("BLUE");
			break;
		}
	}

	/**
	 * Compares two random expressions of numbers 1 to 9; buttons show <, = and >, so answer 0
	 * means the left side is smaller and 2 larger. The locals named like fields hide those fields
	 * inside this method.
	 */
	private void gameMath() {
		setButtonTxt("<", "=", ">");
		float tmpFloat1 = 0, tmpFloat = 0;
		String tmpStr1 = "", tmpStr2 = "";
		int tmpInt1, tmpInt2, tmpInt3, tmpInt4, select;
		tmpInt1 = MathUtils.random(1, 9);
		tmpInt2 = MathUtils.random(1, 9);
		tmpInt3 = MathUtils.random(1, 9);
		tmpInt4 = MathUtils.random(1, 9);
		//0 = Addition; 1 = Subtraction; 2 = Multiplication; 3 = Division
		select = MathUtils.random(3);
		switch(select){
		case 0: //Addition
			tmpFloat1 = tmpInt1 + tmpInt2;
			tmpStr1 = tmpInt1 + " + " + tmpInt2;
			break;
		case 1: //Subtraction
			tmpFloat1 = tmpInt1 - tmpInt2;
			tmpStr1 = tmpInt1 + " - " + tmpInt2;
			break;
		case 2: //Multiplication
			tmpFloat1 = tmpInt1 * tmpInt2;
			tmpStr1 = tmpInt1 + " x " + tmpInt2;
			break;
		case 3: //Division
			// Division is done in floats, so 7 / 2 is 3.5; against 3 + 1 = 4 the left is smaller
			// and red, "<", is correct.
			tmpFloat1 = (float) tmpInt1 / tmpInt2;
			tmpStr1 = tmpInt1 + " / " + tmpInt2;
			break;
		}

		select = MathUtils.random(3);
		switch(select){
		case 0: //Addition
			tmpFloat = tmpInt3 + tmpInt4;
			tmpStr2 = tmpInt3 + " + " + tmpInt4;
			break;
		case 1: //Subtraction
			tmpFloat = tmpInt3 - tmpInt4;
			tmpStr2 = tmpInt3 + " - " + tmpInt4;
			break;
		case 2: //Multiplication
			tmpFloat = tmpInt3 * tmpInt4;
			tmpStr2 = tmpInt3 + " x " + tmpInt4;
			break;
		case 3: //Division
			tmpFloat = (float) tmpInt3 / tmpInt4;
			tmpStr2 = tmpInt3 + " / " + tmpInt4;
			break;
		}

		if (tmpFloat1 > tmpFloat) {
			answer = 2;
		} else if (tmpFloat1 < tmpFloat) { 
			answer = 0;
		} else { answer = 1; }
		setText(tmpStr1 + " (?) " + tmpStr2);
	}

	/**
	 * Applies to seated players only, in button order red, yellow, blue.
	 */
	private void setButtonTxt (String redTxt, String yellowTxt, String blueTxt) {
		for(int i = 0 ; i < playerNum ; i++) {
			players.get(i).buttons.get(0).setText(redTxt);
			players.get(i).buttons.get(1).setText(yellowTxt);
			players.get(i).buttons.get(2).setText(blueTxt);
		}
	}

	/**
	 * Writes the same text to both half panels so players on each side can read it.
	 */
	private void setText(String text) {
		stageLabel.setText(text);
		stageLabel2.setText(text);
	}

	/**
	 * All players share one answer array but each keeps its own progress index, starting at 0.
	 */
	private void setConAnswers(int[] answers) {
		for(int i = 0 ; i < playerNum ; i++) {
			players.get(i).conAnswers = answers;
			players.get(i).conNum = 0;
		}
	}

	/**
	 * Awards the current points with the matching mark, then lowers the points for the next
	 * correct player; the index score − 1 is valid only while score is 1 to 4.
	 */
	private void setCorrect(Player player) {
		player.setScore(score, correctSD.get(score - 1));
		score -= 1;
		game.correctSound.play();
		checkWin(player);
	}

	/**
	 * Returns a random x or y at which an item of itemSize fits fully inside stageLabel3. For size
	 * 150, x ranges 30 to 620 and y 330 to 800.
	 */
	private float getStageRandom (String type, float itemSize) {
		if (type == "w") {
			return MathUtils.random(
					stageLabel3.getX()
					,stageLabel3.getX() + stageLabel3.getWidth() - itemSize);
		} else {
			return MathUtils.random(
					stageLabel3.getY()
					,stageLabel3.getY() + stageLabel3.getHeight() - itemSize);
		}
	}

	/**
	 * Ends the match once a player reaches the saved win score: stops play, clears the stage,
	 * announces the winner and brings up replay and home in the centre.
	 */
	private void checkWin(Player player) {
		if (player.score >= saveWins) {
			isGameEnd = true; isPlaying = false;
			resetGame();
			resetRound();
			setText("Player " + player.playerId + " Wins!!!");
			replayButton.setVisible(true);
			homeButton.setPosition(299, 609);
		}
	}

	/**
	 * Maps 0, 1, 2 to red, yellow, blue; any other value gives red.
	 */
	private Color getColor(int random) {
		Color tmpColor = Color.RED;
		if(random == 0) {
			tmpColor = Color.RED;
		} else if (random == 1) {
			tmpColor = Color.YELLOW;
		} else if (random == 2) {
			tmpColor = Color.BLUE;
		}
		return tmpColor;
	}

	/**
	 * Returns a permutation of 0, 1, 2 as a rotation, forward or backward from a random start.
	 * Start 2 going backward gives 2, 4 − 3 = 1, 3 − 3 = 0, so [2, 1, 0].
	 */
	private int[] getRandomArray() {
		int[] tmpArray = new int[3];
		int inc = MathUtils.random(1);
		tmpArray[0] = MathUtils.random(2);
		if (inc == 0) {
			tmpArray[1] = tmpArray[0] + 1;
			tmpArray[2] = tmpArray[0] + 2;
		} else {
			tmpArray[1] = tmpArray[0] + 2;
			tmpArray[2] = tmpArray[0] + 1;
		}
		for(int i = 1 ; i < 3 ; i++) {
			if (tmpArray[i] > 2) {
				tmpArray[i] -= 3;
			}
		}
		return tmpArray;
	}

	/**
	 * Restores the bar to full height and sets the round deadline roundTimeC from now.
	 */
	private void setRoundTime() {
		roundTimeLabel.setHeight(620);
		roundTimeLabel.setY(330);
		roundTime = TimeUtils.millis() + roundTimeC;
		isRoundTime = true;
		roundTimeLabel.setVisible(true);
	}

	/**
	 * Sets the same deadline but keeps the bar hidden, so the round can end without showing a
	 * countdown.
	 */
	private void setInviRoundTime() {
		setRoundTime();
		roundTimeLabel.setVisible(false);
	}

	/**
	 * True when the two labels' horizontal spans overlap; heights are ignored and edges that only
	 * touch do not count.
	 */
	private boolean checkXCollide (Label l1, Label l2) {
		float x2 = l2.getX();
		float width2 = l2.getWidth();
		float x = l1.getX();
		float width = l1.getWidth();
		if (x < x2 + width2 && x + width > x2) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * On its first call in a round, picks when the computer will answer; once that time passes it
	 * scores player 2 as correct, once per round. If player 1 can no longer touch at that point,
	 * the round ends too.
	 */
	private void runCPU(int min, int max) {
		if(!isCPUSet) {
			cpuTimer = TimeUtils.millis() + MathUtils.random(min, max);
			isCPUSet = true;
			isCPUTouched = false;
		}
		if (!isCPUTouched && cpuTimer < TimeUtils.millis()) {
			isCPUTouched = true;
			setCorrect(players.get(1));
			if (!players.get(0).canTouch) {
				rTransitionBool = true;
				isRoundTime = false;
			}
		}
	}

	/**
	 * Called every frame. During play it chooses, by game type, how the computer answers; outside
	 * play it readies the computer while the ready check is pending.
	 */
	private void updateCPU() {
		if(isCPU) {
			//CPU Touch Action
			if (isPlaying && !transitionBool && !rTransitionBool && ! isGameEnd) {
				if (isContinuous) {
					// Sequence games give the computer 2.5 times longer, 875 to 2500 ms at level
					// 2.
					runCPU((int)(cpuMin * 2.5), (int)(cpuMax * 2.5));
				}
				else if (isTiming) {
					//Simultaneous game
					if (isTogether) {
						if (currentGame == 20) { // Balloon
							//Set Balloon CPU	
							if (!isCPUSet)	{
								// The computer aims to touch after 94 to 99 percent of the fuse at
								// level 2, or 92 to 98 percent otherwise. For a 5000 ms fuse at
								// level 2 it picks an elapsed time from 4700 to 4950 and touches
								// once fewer than the fuse minus that remain.
								if (cpuLvl == 2) { cpuMinTmp = tmpInt2 - (tmpInt2 * 6 / 100); cpuMaxTmp = tmpInt2 - (tmpInt2 * 1 / 100); }
								else { cpuMinTmp = tmpInt2 - (tmpInt2 * 8 / 100); cpuMaxTmp = tmpInt2 - (tmpInt2 * 2 / 100); }
								isCPUSet = true;
								isCPUTouched = false;
								players.get(1).togetherScore = MathUtils.random(cpuMinTmp, cpuMaxTmp);
							}
							if (!isCPUTouched && timer < (tmpInt2 - players.get(1).togetherScore)) {
								isCPUTouched = true;
								// Shows the percentage like a human touch: 4800 of 5000 shows 96%.
								players.get(1).buttons.get(1).setText(((players.get(1).togetherScore * 100) / tmpInt2) + "%"); //CPU Set Score
							}
						} else if (currentGame == 12) { //Fastest Touch
							if (!isCPUSet) {
								if (cpuLvl == 2) { cpuMinTmp = 40; cpuMaxTmp = 100; }
								else { cpuMinTmp = 30; cpuMaxTmp = 70; }
								isCPUSet = true;
								// The tap count is fixed at once at 20 to 50 and ranked like a
								// human's at the end.
								players.get(1).togetherScore = MathUtils.random(20, 50); //CPU Set Score
								for (int i = 0 ; i < 3 ; i++) {
									players.get(1).buttons.get(i).setText("" + players.get(1).togetherScore);
								}
							}
						} else if (currentGame == 13) { //Stop The Dynamite
							if (!isCPUSet)	{
								if (cpuLvl == 2) { cpuMinTmp = 50; cpuMaxTmp = 500; }
								else { cpuMinTmp = 100 ; cpuMaxTmp = 800; }
								isCPUSet = true;
								isCPUTouched = false;
								// Stores the score on the same scale as a human touch, 10000 minus
								// the time left; a draw of 300 gives 9700, and the computer
								// touches once fewer than 300 ms remain.
								players.get(1).togetherScore = 10000 - MathUtils.random(cpuMinTmp, cpuMaxTmp);
							}
							if (!isCPUTouched && timer < (10000 - players.get(1).togetherScore)) {
								isCPUTouched = true;
								players.get(1).buttons.get(1).setText("" + (10000 - players.get(1).togetherScore)); //CPU Set Score
							}
						}
					} else if (hasAnswer) {
						// In timed games the delay starts on the first frame with a visible
						// answer, and the computer waits while the answer is gone.
						runCPU(cpuMin, cpuMax);
					}
				} else if (currentGame == 29 || currentGame == 30 || currentGame == 31) {
					// Mario games give the computer twice as long.
					runCPU(cpuMin * 2, cpuMax * 2);
				} else {
					runCPU(cpuMin, cpuMax);
				}
			} else if (!allReady && !players.get(1).ready) { //CPU Ready
				// The computer readies itself before the match starts, so only the human players'
				// yellow presses are needed to begin.
				players.get(1).ready = true;
				players.get(1).scoreLabel.setText("OK");
			}
		}
	}

	/**
	 * Each frame runs in a fixed order: draw, round timer, timed-game updates, computer, home and
	 * replay, then exactly one of the title countdown, the round pause or touch judging.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		//Draw background in background
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// Draws the tinted wood backdrop under the stage.
		bgDarkDrawable.draw(batch, 0, 0, 800, 1280);
		batch.end();
		stage.draw();

		//RoundTimer
		if (isRoundTime) {
			roundTimeCount = roundTime - TimeUtils.millis();

			if (roundTimeCount <= 0) {	
				rTransitionBool = true;
				isRoundTime = false;
			}else {
				// The bar shrinks toward y 640 as time runs out: with 6000 ms total and 3000 left
				// it is 310 high starting at y 485, so still centred on 640.
				roundTimeLabel.setHeight(roundTimeCount * 620 / roundTimeC);
				roundTimeLabel.setY(640 - roundTimeCount * 310 / roundTimeC);
			}
		}

		//Code for Timing Games
		if (isTiming) {
			if(currentGame == 28) { //T Shape
				// Every second the T changes, and hasAnswer is cleared so a press on a wrong shape
				// counts as wrong.
				if (TimeUtils.millis() > seconds) {
					seconds = TimeUtils.millis() + 1000;
					hasAnswer = false;
					// random sets the bar's half-width and random2 the stem height, as the comment
					// below describes.
					int random = MathUtils.random(2);
					int random2 = MathUtils.random(5);
					for(int i = 0 ; i < 13 ; i++) {
						itemLabels.get(i).setVisible(false);
					}
					itemLabels.get(3).setVisible(true);
					for(int i = 0 ; i <= random ; i++) {
						itemLabels.get(2 - i).setVisible(true);
						itemLabels.get(i + 4).setVisible(true);
					}
					for(int i = 0 ; i <= random2 ; i++) {
						itemLabels.get(i + 7).setVisible(true);
						
					}
					// Label 3 is the centre, random+1 blocks show on each side, and random2+1
					// blocks show above, so the bar is 2*random+3 wide and the stem random2+2
					// tall. Only these three pairs match. Example: random 1 and random2 3 show
					// labels 1–5 across and 7–10 above, which is 5 wide and 5 tall counting the
					// centre.
					if (((random == 0) && (random2 == 1)) ||
							((random == 1) && (random2 == 3)) ||
							((random == 2) && (random2 == 5))) {
						hasAnswer = true;
						if (isFirstTime) {
							isFirstTime = false;
							// Starts the hidden timer only on the first matching shape; later
							// matches keep the original deadline.
							setInviRoundTime();
						}
					}
				}
			} else if (currentGame == 27) { //Lipstick
				if (TimeUtils.millis() > seconds) {
					seconds = TimeUtils.millis() + 1000;
					hasAnswer = false;
					// 15 outcomes with 3 correct, one in five per second: 0 to 2 map straight to
					// red, yellow, blue, the rest to colours without a button.
					int random = MathUtils.random(14);
					if (random == 0) 
					{ itemLabels.get(0).setColor(Color.RED); } 
					else if (random == 1) 
					{ itemLabels.get(0).setColor(Color.YELLOW); } 
					else if (random == 2) 
					{ itemLabels.get(0).setColor(Color.BLUE); } 
					else if (random == 3 || random == 4 || random == 5) 
					{ itemLabels.get(0).setColor(Color.GREEN); }
					else if (random == 6 || random == 7) 
					{ itemLabels.get(0).setColor(Color.CYAN); }
					else if (random == 8 || random == 9) 
					{ itemLabels.get(0).setColor(Color.WHITE); } 
					else if (random == 10 || random == 11) 
					{ itemLabels.get(0).setColor(Color.GRAY); } 
					else if (random == 12 || random == 13 || random == 14) 
					{ itemLabels.get(0).setColor(Color.MAGENTA); }
					if (random < 3 ) {
						answer = random;
						hasAnswer = true;
						if (isFirstTime) {
							isFirstTime = false;
							setInviRoundTime();
						}
					}
				}
			} else if (currentGame == 21 || currentGame == 22 || currentGame == 23) { //Memory Game

				// When the 3.5 s preview ends, the round timer starts and answers count.
				if (TimeUtils.millis() > seconds) {
					setRoundTime();
					isTiming = false;
					hasAnswer = true;
					if (currentGame == 21) {
						tmpInt2 = 9;
					} else if (currentGame == 22) {
						tmpInt2 = 16;
					} else if (currentGame == 23) {
						tmpInt2 = 25;
					}
					// tmpInt2 is the grid's cell count; only the target cell turns white and the
					// others black, so players must remember its colour.
					for (int i = 0; i < tmpInt2; i++) {
						if (i == tmpInt) {
							itemLabels.get(i).setColor(Color.WHITE);
						} else {
							itemLabels.get(i).setColor(Color.BLACK);
						}
					}
				}
			} else if (currentGame == 5) { //Frog Jump
				//One frog jumps to a new position
				if (TimeUtils.millis() > seconds) {
					// The jump ends the wait; the moved frog's colour is the answer.
					setRoundTime();
					isTiming = false;
					hasAnswer = true;
					int random = MathUtils.random(2);
					answer = random;
					itemLabels.get(random).setPosition(getStageRandom("w", 150), getStageRandom("h", 150));
				}
			} else if (currentGame == 9) { //Hit The Mole
				//Mole Appears
				if (TimeUtils.millis() > seconds) {
					setInviRoundTime();
					isTiming = false;
					hasAnswer = true;
					int random = MathUtils.random(2);
					answer = random;
					int random2 = MathUtils.random(5);
					// The mole sprite replaces one hole's background; its colour is the answer.
					itemLabelsLS.get(random2).background = moleSD.get(random);
				}
			} else if (currentGame == 14) { //OmNom
				//OmNom moves to next candy
				if (TimeUtils.millis() > seconds) {
					seconds = TimeUtils.millis() + 250;
					timingPos += 1;
					if (timingPos > 2) {
						timingPos = 0;
					}
					itemLabels.get(3).setPosition(itemLabels.get(timingPos).getX() - 75, itemLabels.get(timingPos).getY() - 40);
					// One chance in 13 per step (values 0 to 12) that OmNom eats the candy he is
					// on; it disappears and its colour becomes the answer. After that he keeps
					// moving but eats no more.
					if (!hasAnswer && MathUtils.random(12) == 1) {
						setRoundTime();
						answer = timingPos;
						itemLabels.get(answer).setVisible(false);
						hasAnswer = true;
					}
				}     
			} else if(currentGame == 15) { //5 Candy Game
				//9 Buttons are Swapped
				if (TimeUtils.millis() > seconds) {
					seconds = TimeUtils.millis() + 1000;
					hasAnswer = false;
					// Each second one random cell shows a star and the other eight random candies.
					int random = MathUtils.random(8);
					int[] intArray = {0 ,0, 0};
					for(int i = 0 ; i < 9 ; i++) {
						if(i == random) {
							itemLabelsLS.get(i).background = starSD;
						}else {
							int random2 = MathUtils.random(2);
							intArray[random2] += 1; 
							itemLabelsLS.get(i).background = candySD.get(random2);
						}
					}
					// With eight candies only one colour can reach five, so at most one answer is
					// set. Counts 5, 2, 1 make red correct.
					for(int i = 0 ; i < 3 ; i++) {
						if(intArray[i] >= 5) {
							answer = i;
							hasAnswer = true;
							if (isFirstTime) {
								isFirstTime = false;
								setInviRoundTime();
							}
						}
					}
				}
			} else if(currentGame == 17) { //Text Color Match
				//Color may match text
				if (TimeUtils.millis() > seconds) {
					seconds = TimeUtils.millis() + 1000;
					hasAnswer = false;
					int random = MathUtils.random(5);
					int random2 = MathUtils.random(5);
					if (random == 0) 
					{ itemLabels.get(0).setColor(Color.BLACK); } 
					else if (random == 1) 
					{ itemLabels.get(0).setColor(Color.BLUE); } 
					else if (random == 2) 
					{ itemLabels.get(0).setColor(Color.GRAY); } 
					else if (random == 3) 
					{ itemLabels.get(0).setColor(Color.GREEN); }
					else if (random == 4) 
					{ itemLabels.get(0).setColor(Color.RED); }
					else if (random == 5) 
					{ itemLabels.get(0).setColor(Color.YELLOW); }

					if (random2 == 0) 
					{ setText("BLACK");  } 
					else if (random2 == 1) 
					{ setText("BLUE");  } 
					else if (random2 == 2) 
					{ setText("GRAY"); } 
					else if (random2 == 3) 
					{ setText("GREEN"); }
					else if (random2 == 4) 
					{ setText("RED"); }
					else if (random2 == 5) 
					{ setText("YELLOW"); }
					// A colour and word with the same index match; yellow is then correct.
					if (random == random2) {
						answer = 1;
						hasAnswer = true;
						if (isFirstTime) {
							isFirstTime = false;
							setInviRoundTime();
						}
					}
				}
			} else if (currentGame == 12 || currentGame == 13 || currentGame == 20) { //Simultaneous
				// timer counts down to the game's end; all three simultaneous games use it.
				timer = seconds - TimeUtils.millis();
				// Dynamite hides its countdown for the last 4.5 s so players must judge the timing
				// themselves.
				if (currentGame == 13 && timer <= 4500) { //Stop the Dynamite
					stageLabel.setText("???");
					stageLabel2.setText("???");
				} else if (currentGame == 12 || currentGame == 13) { //Timer appears
					stageLabel.setText(timer + "");
					stageLabel2.setText(timer + "");
				} else if (currentGame == 20) { //Balloon Game
					// The balloon grows by up to 400 px in proportion to elapsed time and stays
					// centred: with a 4000 ms fuse and 2000 ms gone it grows by 200 to a 250 px
					// square at 275, 470.
					tmpInt = (int)(tmpInt2 - timer);
					tmpFloat = (tmpInt * 400 / tmpInt2);
					itemLabels.get(1).setBounds(375 - (tmpFloat / 2), 570 - (tmpFloat / 2), 50 + tmpFloat, 50 +tmpFloat);
				}
				//Rank the players: the highest together score earns the most points
				if (timer <= 0) {
					isTiming = false;
					int[] scoreRank = new int[playerNum];
					for(int i = 0 ; i < playerNum ; i++) {
						scoreRank[i] = players.get(i).togetherScore;
					}
					// Sorted ascending, so the highest score sits at index playerNum − 1. Scanning
					// from the top, a player gets one more than the index of the first slot equal
					// to its score. With scores 12, 20 and 0, 20 earns 3, 12 earns 2, and the
					// player with 0 earns nothing.
					Arrays.sort(scoreRank);
					for (Player player : players) {
						if(player.togetherScore != 0) {
							for(int i = playerNum - 1 ; i >= 0 ; i--) {
								if(player.togetherScore == scoreRank[i]) {
									// Tied players share the higher rank, scored once.
									player.setScore(i+1, correctSD.get(i));
									break;
								}
							}
						}
						// Checked for every player, so a win is detected even when several score
						// at once.
						checkWin(player);
					}
					game.correctSound.play();
					// Starts the between-rounds pause; simultaneous rounds end only here, not by
					// all players touching.
					rTransitionBool = true;
				}
			} else if (currentGame == 18) { //Flower Game
				timer = seconds - TimeUtils.millis();
				if (timer < 0) {
					// Every 40 ms the flowers change size by tmpInt in opposite directions;
					// shifting each by half that keeps it centred while it scales.
					tmpFloat = (tmpInt / 2f);
					seconds = TimeUtils.millis() + 40;
					itemLabels.get(1).setSize(itemLabels.get(1).getWidth() + tmpInt, itemLabels.get(1).getHeight() + tmpInt);
					itemLabels.get(0).setSize(itemLabels.get(0).getWidth() - tmpInt, itemLabels.get(0).getHeight() - tmpInt);
					// The two widths sum to 330 until the flowers reach their limits, so the right
					// one is wider once it passes 165; hasAnswer stays set afterwards.
					if (!hasAnswer && itemLabels.get(1).getWidth() > itemLabels.get(0).getWidth()) {
						hasAnswer = true; answer = 1;
					}
					// Clamps stop the flowers at 300 and 30 px, and their positions stop shifting
					// then.
					if (itemLabels.get(1).getWidth() >= 300) {
						itemLabels.get(1).setWidth(300);
						itemLabels.get(1).setHeight(300);
					} else {
						itemLabels.get(1).setPosition(itemLabels.get(1).getX() - tmpFloat, itemLabels.get(1).getY() - tmpFloat);
					}
					if (itemLabels.get(0).getWidth() <= 30) {
						itemLabels.get(0).setWidth(30);
						itemLabels.get(0).setHeight(30);
					} else {
						itemLabels.get(0).setPosition(itemLabels.get(0).getX() + tmpFloat, itemLabels.get(0).getY() + tmpFloat);
					}
				}
			} else if (currentGame == 19) { //Dice 6
				timer = seconds - TimeUtils.millis();
				if (timer < 0) {
					seconds = TimeUtils.millis() + 500;
					// Every 500 ms there is a one in eight chance that the six appears and the
					// hidden timer starts; once revealed it stays.
					if (!hasAnswer && MathUtils.random(7) == 2) {
						hasAnswer = true;
						setInviRoundTime();
					}
					for (int i = 0; i < 5; i++) {
						for (int j = 0; j < 5; j++) {
							itemLabels.get(i * 5 + j).setColor(getColor(MathUtils.random(2)));
							// Other dice show faces 1 to 5 only, so the single six in the target
							// cell is the only possible answer.
							itemLabelsLS.get(i * 5 + j).background = diceSD.get(MathUtils.random(4));
							if (hasAnswer) {
								if ((i * 5 + j) == tmpInt) {
									itemLabels.get(i * 5 + j).setColor(getColor(answer));
									itemLabelsLS.get(i * 5 + j).background = diceSD.get(5);
								}
							}
						}
					}
				}
			} else if (currentGame == 16) { //Despicable
				timer = seconds - TimeUtils.millis();
				if (timer < 0) {
					seconds = TimeUtils.millis() + 20;
					// Every 20 ms the banana moves 10 to 30 px right and the minion 10 to 30 px
					// left, each wrapping to the other side of the 30 to 770 band.
					itemLabels.get(0).setX(itemLabels.get(0).getX() + MathUtils.random(10, 30));
					itemLabels.get(1).setX(itemLabels.get(1).getX() - MathUtils.random(10, 30));
					if (itemLabels.get(0).getX() > 770 - itemLabels.get(0).getWidth()) {
						itemLabels.get(0).setX(30);
					}
					if (itemLabels.get(1).getX() < 30) {
						itemLabels.get(1).setX(770 - itemLabels.get(1).getWidth());
					}
					// The answer exists only while the two overlap, so pressing at any other tick
					// counts as wrong.
					hasAnswer = false;
					if (checkXCollide(itemLabels.get(0), itemLabels.get(1))) {
						answer = 1;
						hasAnswer = true;
					}
				}
			}
		}

		//CPU
		updateCPU();

		//Touch Action
		if (Gdx.input.justTouched()) {

			//Home and Replay Button
			if(homeButton.isPressed()) {
				// Home and replay respond even mid-game, since this check runs before the game-end
				// test.
				game.changeGameSound.play();
				game.setScreen(new MenuScreen(game));
			}else if(replayButton.isPressed()) {
				// Restoring 5 makes the new screen start in computer mode again.
				if(isCPU) {
					playerNum = 5;
				}
				game.changeGameSound.play();
				game.setScreen(new GameScreen(game, playerNum));
			}
		}
		// After a win only the home and replay buttons respond.
		if(!isGameEnd) {
			//Transition
			if (transitionBool) {
				transition();
			} else if(rTransitionBool) {
				roundTransition();
				//Game
			} else if (Gdx.input.justTouched()) {

				// Playing
				if (isPlaying) { 
					// Assumes every player is done; any player who can still touch clears it
					// below.
					allTouched = true;
					for(Player player : players) {
						if(player.canTouch) {
							// Reset per touch so one player's earlier correct press doesn't hide a
							// new wrong one.
							player.answerTouched = false;

							if(isTogether) { //Simultaneous Game
								for(Button button : player.buttons) {
									if(button.isPressed()) {
										if(currentGame == 12) { // Fastest Touch
											player.togetherScore += 1;
											player.buttons.get(0).setText("" + player.togetherScore);
											player.buttons.get(1).setText("" + player.togetherScore);
											player.buttons.get(2).setText("" + player.togetherScore);
											// Cancelling the press makes the button read as not
											// pressed, so a finger still resting on it is not
											// counted again when another player's tap triggers
											// justTouched.
											button.getClickListener().cancel();
										}else if (currentGame == 13) { // Stop The Dynamite
											// One touch per round: the score is 10000 minus the
											// milliseconds left, so touching with 300 ms left
											// scores 9700 and later touches score higher.
											player.canTouch = false;
											player.togetherScore = (int) (10000 - timer);
											player.buttons.get(1).setText(timer + ""); //Touch Set Score
										}else if (currentGame == 20) { //Balloon Game
											// The score is the elapsed time, shown as a percentage
											// of the fuse: 3000 of 4000 ms shows 75%.
											player.canTouch = false;
											tmpInt3 = (int)(tmpInt2 - timer);
											player.togetherScore = tmpInt3;
											player.buttons.get(1).setText(((tmpInt3 * 100) / tmpInt2) + "%"); //Touch Set Score
										}
									}
								}
							} else { //Not Simultaneous
								if(hasAnswer) {
									if(isContinuous) {
										// Only the next expected colour counts; pressing it
										// advances conNum, and finishing the whole sequence scores
										// through setCorrect, otherwise a pop plays.
										if(player.buttons.get(player.conAnswers[player.conNum]).isPressed()) {
											player.conNum += 1;
											if(player.conNum == player.conAnswers.length) {
												setCorrect(player);
											}else {
												game.popSound.play();
											}
											player.answerTouched = true;
										}        
									} else {
										// A single-answer game scores when the player's button at
										// index answer is pressed.
										if(player.buttons.get(answer).isPressed()) {
											setCorrect(player);
											player.answerTouched = true;
										}
									}
								}
								for(Button button : player.buttons) {
									if(button.isPressed()) {
										// Any pressed button not matched above counts as wrong,
										// including every press while hasAnswer is false.
										if(!player.answerTouched){
											player.setScore(0, wrongSD);          
											game.wrongSound.play();
										}
										// In sequence games the press is released so a held button
										// is not judged again on another player's tap.
										if (isContinuous) {
											//Cancel the press
											button.getClickListener().cancel();
										}
									}
								}
							}
						}
						if (player.canTouch) {
							allTouched = false;
						}
					}
					// Non-simultaneous rounds end as soon as no player can touch.
					if((allTouched) && (!(isTogether))) {
						rTransitionBool = true;
						isRoundTime = false;
					}
				} else { //Ready Players
					// Each touch rechecks readiness: a player's yellow press marks them ready for
					// good, and play starts once every player, the computer included, is ready.
					if(!allReady) {
						allReady = true;
						for(Player player : players) {
							if(player.buttons.get(1).isPressed()) {
								player.ready = true;
								player.scoreLabel.setText("OK");
								game.popSound.play();
							}
							if(!player.ready) {
								allReady = false;
							}
						}
						if(allReady) {
							game.music.stop();
							// Clears the P1 to P4 tags from the yellow buttons.
							setButtonTxt("", "", "");
							startGame();
						}

					}
				}
			}
		}
	}

	@Override
	public void resize(int width, int height) {}

	@Override
	public void hide() {}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	/**
	 * font2 was loaded outside the skin, so it is disposed on its own.
	 */
	@Override
	public void dispose() {
		background.dispose();
		skin.dispose();
		stage.dispose();
		batch.dispose();
		buttonAtlas.dispose();
		font2.dispose();
	}
}
