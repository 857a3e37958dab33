/*
 * Shows the main menu and sends the player to the chosen screen. show builds the camera, stage,
 * skin, textures and six buttons, and starts the shared music. render draws a tinted wood backdrop
 * and the logo under the stage. On the frame a touch starts, it checks which button is pressed,
 * plays the change sound and swaps the game's screen. The textures, skin, stage and batch built in
 * show are released in dispose.
 */
package brivavia.twoplayerhardestgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class MenuScreen implements Screen {
	MainGame game;
	OrthographicCamera camera;
	SpriteBatch batch;
	Stage stage;
	Skin skin;
	Texture background;
	TextButton player1Button;
	TextButton playerCPUButton;
	TextButton player2Button;
	TextButton player3Button;
	TextButton player4Button;
	TextButton optionButton;
	Drawable buttonUp;
	Drawable buttonDown;
	Texture logoTexture;

	public MenuScreen(MainGame game) {
		this.game = game;
	}
	
	@Override
	public void show() {
		camera = new OrthographicCamera();
		// All layout uses a fixed 800 by 1280 world with y growing upward, so the positions below
		// are in those units whatever the device size.
		camera.setToOrtho(false, 800, 1280);
		batch = new SpriteBatch();
		stage = new Stage(800, 1280, true);
		
		stage.setCamera(camera);
		// The stage must receive input for the buttons' pressed state to change, because render
		// reads that state directly instead of using listeners.
		Gdx.input.setInputProcessor(stage);
		
		skin = new Skin(Gdx.files.internal("data/uiskin.json"));
		
		// set logo and sound
		game.music.play();
		background = new Texture(Gdx.files.internal("data/woodtexture.jpg"));
		logoTexture = new Texture(Gdx.files.internal("data/menuLogo.png"));

		// set button - up and down
		skin.add("buttonUp", background);
		// The wood texture is registered in the skin under a name so it can be read back as a
		// Drawable; the pressed look is the same texture tinted gray.
		buttonUp = skin.getDrawable("buttonUp");
		buttonDown = skin.newDrawable(buttonUp, Color.GRAY);
		// The style copies the skin's default TextButton style, keeping its font, and only swaps
		// the up and down backgrounds; all six buttons share it.
		TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle(skin.get(TextButton.TextButtonStyle.class));
		buttonStyle.up = buttonUp;
		buttonStyle.down = buttonDown;
		
		// all buttons
		player1Button = new TextButton("Training", buttonStyle);
		playerCPUButton = new TextButton("VS CPU", buttonStyle);
		player2Button = new TextButton("2 Players", buttonStyle);
		player3Button = new TextButton("3 Players", buttonStyle);
		player4Button = new TextButton("4 Players", buttonStyle);
		optionButton = new TextButton("Setting", buttonStyle);
		
		//layout
		Table menuTable = new Table();
		// Centred horizontally, since 175 + 450 + 175 = 800; six rows of 90 plus 10 padding fill
		// the 600 height exactly.
		menuTable.setBounds(175, 90, 450, 600);
		menuTable.top().left();
		
		menuTable.row().size(450, 90).padBottom(10);
		menuTable.add(player1Button);
		
		menuTable.row().size(450, 90).padBottom(10);
		menuTable.add(playerCPUButton);

		menuTable.row().size(450, 90).padBottom(10);
		menuTable.add(player2Button);

		menuTable.row().size(450, 90).padBottom(10);
		menuTable.add(player3Button);

		menuTable.row().size(450, 90).padBottom(10);
		menuTable.add(player4Button);

		menuTable.row().size(450, 90).padBottom(10);
		menuTable.add(optionButton);

		stage.addActor(menuTable);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// The gray-tinted wood drawable doubles as the full-screen background and is drawn before
		// the stage so the buttons sit on top.
		buttonDown.draw(batch, 0, 0, 800, 1280);
		// The 500-square logo at x 150 is centred, and its top reaches 1230, just under the 1280
		// edge.
		batch.draw(logoTexture, 150, 730, 500, 500);
		batch.end();

		stage.draw();
		
		// Buttons are polled only on the frame a touch begins, so holding a finger down does not
		// switch screens again; the first pressed button in this order wins.
		if (Gdx.input.justTouched()) {
			if (player1Button.isPressed()) {
				game.changeGameSound.play();
				// Training passes 1 and VS CPU passes 5, while the player buttons pass their
				// player count.
				game.setScreen(new GameScreen(game, 1));
			} else if (playerCPUButton.isPressed()) {
				game.changeGameSound.play();
				game.setScreen(new GameScreen(game, 5));
			} else if (player2Button.isPressed()) {
				game.changeGameSound.play();
				game.setScreen(new GameScreen(game, 2));
			} else if (player3Button.isPressed()) {
				game.changeGameSound.play();
				game.setScreen(new GameScreen(game, 3));
			} else if (player4Button.isPressed()) {
				game.changeGameSound.play();
				game.setScreen(new GameScreen(game, 4));
			} else if (optionButton.isPressed()) {
				game.changeGameSound.play();
				game.setScreen(new OptionScreen(game));
			}
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		background.dispose();
		skin.dispose();
		stage.dispose();
		batch.dispose();
		logoTexture.dispose();
	}
}
