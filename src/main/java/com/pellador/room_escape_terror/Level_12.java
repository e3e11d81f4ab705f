/*
 * Builds one escape-room level as a graph of puzzle scenes, plus the items that move between them.
 * The constructor creates all the scenes and items, then links them. principal and posterior are
 * side-by-side rooms, and every other scene is attached to a parent scene at given coordinates.
 * Scenes that override declaration() build their actors there, and those that override getEvents()
 * reset or refresh their state there. Progress is shared through item state (captured, checked,
 * removed) and the llaveEnPuerta flag, and the chain ends at the open door that leads to the next
 * level.
 */
package com.pellador.room_escape_terror;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Arrays;

public class Level_12 extends LevelScreen {

	/**
	 * Every scene of the level; each is created in loadScenes() and wired to a parent or neighbour
	 * in the constructor.
	 */
	Scene principal, posterior, paloBarril, ganchos, poster, cajon, hoja, planta, cajonPlanta, numeros, cajaGanchos, cajaOjo,
			cajaOjoAbierta, codigoAfiche, brujula, puntos, cajaPuntosAbierta, puerta;
	
	Label.LabelStyle styleLabel;

	Item craneo;// slot1
	Item palo;// slot2
	Item llaveAzul;// slot2
	Item cuchillo;// slot3
	Item ojo;// slot4
	Item motoSierra;// slot5
	Item llaveMaestra;// slot2
	
	/**
	 * Set only by the puerta scene when the master key is used; principal.getEvents() reads it to
	 * show the open door.
	 */
	boolean llaveEnPuerta = false;

	public Level_12(MyGame game, float levelWidth, float levelHeight) {
		super(game, levelWidth, levelHeight);
		// loadScenes() runs before loadItems(), yet the scene bodies reference the item fields, so
		// no declaration() or getEvents() code that reads items may run before loadItems() has
		// filled them.
		loadScenes();
		loadItems();

		principal.addParallelLeft(posterior);
		posterior.addParallelRigth(principal);
		ganchos.addParent(principal, 537, 631, false);
		cajaGanchos.addParent(posterior, 457, 476, false);
		paloBarril.addParent(principal, 764, 437, false);
		poster.addParent(posterior, 156, 562, false);
		cajon.addParent(principal, 187, 584, false);
		// Children that the code opens with addScene() after a puzzle (hoja, cajonPlanta,
		// cajaOjoAbierta, cajaPuntosAbierta) get 1900, 1900 instead of a spot inside the parent's
		// view.
		hoja.addParent(cajon, 1900, 1900, false);
		planta.addParent(posterior, 644, 400, false);
		cajonPlanta.addParent(planta, 1900, 1900, false);
		numeros.addParent(principal, 920, 412, false);
		cajaOjo.addParent(principal, 147, 308, false);
		cajaOjoAbierta.addParent(cajaOjo, 1900, 1900, false);
		codigoAfiche.addParent(principal, 867, 297, false);
		brujula.addParent(posterior, 768, 244, false);
		puntos.addParent(principal, 321, 303, false);
		cajaPuntosAbierta.addParent(puntos, 1900, 1900, false);
		puerta.addParent(principal, 483, 460, false);

		addScene(principal);

		// styleLabel is only built here, after loadScenes(); planta and codigoAfiche create Labels
		// with it, so their declaration() must not run before these lines.
		skin.add("roboto", new BitmapFont(Gdx.files.internal("fnt/roboto.fnt"), false));
		styleLabel = new Label.LabelStyle();
		styleLabel.font = skin.getFont("roboto");
	}

	@Override
	public void loadScenes() {
		principal = new Scene("Principal", this) {

			GameSurface paloSobreBarril;
			GameSurface puertaAbierta;

			@Override
			public void declaration() {
				// Disabled for touch, so it is decoration only; getEvents() hides it once palo is
				// captured.
				paloSobreBarril = new GameSurface(getLevelSurface("Palo", false), 754, 433);
				addActor(paloSobreBarril);

				paloSobreBarril.setTouchable(Touchable.disabled);
				
				// Hidden until getEvents() sees llaveEnPuerta; a click on it is the level's exit.
				puertaAbierta = new GameSurface(getLevelSurface("PuertaAbierta", false), 461, 316);				
				puertaAbierta.addListener(new ClickListener() {
					
					@Override
					public void clicked(InputEvent event, float x, float y) {
						//SIGUIENTE NIVEL
						game.gotoNextLevel();
					}
				});
				addActor(puertaAbierta);
				
			}

			@Override
			public void getEvents() {
				paloSobreBarril.setVisible(!palo.isCaptured());
				
				puertaAbierta.setVisible(llaveEnPuerta);
			}

		};

		posterior = new Scene("Posterior", this) {

		};

		ganchos = new Scene("Ganchos", this) {

		};

		cajaGanchos = new Scene("CajaGanchos", this) {
			
			GameSurface cajaGanchosAbierta;

			// codigo is the target sequence of six hook presses, 0 for the left hook and 1 for the
			// right; clicks holds the presses so far, with -1 in places not yet filled.
			int[] codigo;
			int[] clicks;

			ImageButton derecho, izquierdo;
			
			int indiceActual;

			@Override
			public void declaration() {
				codigo = new int[] { 0, 1, 0, 1, 1, 0 };
				clicks = new int[6];

				skin.add("GanchoIzquierdo", getLevelSurface("GanchoIzquierdo", false));
				skin.add("GanchoDerecho", getLevelSurface("GanchoDerecho", false));

				ImageButton.ImageButtonStyle styleIzquierdo = new ImageButton.ImageButtonStyle();
				styleIzquierdo.down = skin.getDrawable("GanchoIzquierdo");
				// No up drawable, so the hook image appears only while the button is held down.
				styleIzquierdo.up = null;
				ImageButton.ImageButtonStyle styleDerecho = new ImageButton.ImageButtonStyle();
				styleDerecho.down = skin.getDrawable("GanchoDerecho");
				styleDerecho.up = null;

				izquierdo = new ImageButton(styleIzquierdo);
				izquierdo.setPosition(465, 338);
				izquierdo.addListener(new ClickListener() {

					@Override
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						// Presses after the sixth are ignored until getEvents() runs again, so a
						// wrong full attempt stays stuck until then.
						if(indiceActual < 6) {
							clicks[indiceActual] = 0;
							indiceActual++;
							comprobarCodigo();
						}						
					}
				});

				derecho = new ImageButton(styleDerecho);
				derecho.setPosition(661, 338);
				derecho.addListener(new ClickListener() {

					@Override
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						if(indiceActual < 6) {
							clicks[indiceActual] = 1;
							indiceActual++;
							comprobarCodigo();
						}						
					}
				});

				addActor(izquierdo);
				addActor(derecho);
				
				cajaGanchosAbierta = new GameSurface(getLevelSurface("CajaGanchosAbierta", false), 254, 216);				
				addActor(cajaGanchosAbierta);

			}

			@Override
			public void getEvents() {
				// Filling with -1 keeps a partial sequence from ever equalling codigo, since
				// codigo holds only 0 and 1.
				for (int i = 0; i < 6; i++) {
					clicks[i] = -1;
				}
				indiceActual = 0;												
				
				cajaGanchosAbierta.setVisible(false);
				
			}

			private void comprobarCodigo() {
				// Checked after every press; only left, right, left, right, right, left matches.
				// The skull is offered only if it has not already been picked up.
				if (Arrays.equals(codigo, clicks)) {
					cajaGanchosAbierta.setVisible(true);
					if (!craneo.isCaptured())
						addCatchable(craneo.getCatchable(), 481, 366);
				} 
			}
		};

		paloBarril = new Scene("PaloBarril", this) {
			@Override
			public void getEvents() {
				if (!palo.isCaptured())
					addCatchable(palo.getCatchable(), 592, 394);
			}
		};

		poster = new Scene("Poster", this) {

			GameSurface llave;

			@Override
			public void declaration() {
				llave = new GameSurface(getLevelSurface("Llave", false), 622, 575);
				llave.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						// The blue key can only be taken while the stick is selected; taking it
						// spends the stick and removes the key surface from the scene.
						if (palo.isChecked()) {
							llaveAzul.addToInventory();
							llave.remove();
							palo.remove();
						}
					}
				});
				addActor(llave);
			}
		};

		cajon = new Scene("Cajon", this) {

			GameSurface llavePuesta;
			ImageButton botonLlave;

			@Override
			public void declaration() {
				llavePuesta = new GameSurface(getLevelSurface("LlavePuesta", false), 390, 216);
				llavePuesta.setVisible(false);
				llavePuesta.addListener(new ClickListener() {

					@Override
					public void clicked(InputEvent event, float x, float y) {
						// Replaces this scene with hoja directly and shows the back button for the
						// way back.
						addScene(hoja);
						cajon.remove();
						btnBackScreen.setVisible(true);
					}
				});
				addActor(llavePuesta);

				// Invisible touch area over the lock, made by tinting styTouchButton fully
				// transparent.
				botonLlave = new ImageButton(styTouchButton);
				botonLlave.setSize(216, 210);
				botonLlave.setColor(0, 0, 0, 0);
				botonLlave.setPosition(462, 407);
				botonLlave.addListener(new ClickListener() {

					@Override
					public void clicked(InputEvent event, float x, float y) {
						// Acts only while the blue key is selected: it consumes the key and swaps
						// the touch area for the inserted-key image, whose click then opens hoja.
						if (llaveAzul.isChecked()) {
							llaveAzul.remove();
							botonLlave.setVisible(false);
							llavePuesta.setVisible(true);
						}
					}
				});
				addActor(botonLlave);
			}

			@Override
			public void getEvents() {

			}

		};

		hoja = new Scene("Hoja", this) {

		};

		planta = new Scene("Planta", this) {

			GameSurface botonPlanta;
			Label[] numeroHojas;
			// codigo is the four-digit answer, top label first. numeroHojasCodigo holds the
			// current digits and is created only in getEvents(), which must therefore run before
			// any label is clicked.
			int[] codigo;
			int[] numeroHojasCodigo;

			@Override
			public void declaration() {

				codigo = new int[] { 5, 3, 2, 7 };

				botonPlanta = new GameSurface(getLevelSurface("BotonPlanta", false), 562, 364);
				botonPlanta.addListener(new ClickListener() {

					@Override
					public void clicked(InputEvent event, float x, float y) {
						planta.remove();
						addScene(cajonPlanta);
						btnBackScreen.setVisible(true);
					}
				});
				addActor(botonPlanta);

				numeroHojas = new Label[4];

				for (int i = 0; i < 4; i++) {
					final int k = i;
					numeroHojas[i] = new Label("0", styleLabel);
					// Labels stack downwards 108 units apart, at y = 642, 534, 426 and 318.
					numeroHojas[i].setPosition(260, 642 - i * 108);
					numeroHojas[i].setFontScale(1.5f);
					numeroHojas[i].setSize(93, 71);
					numeroHojas[i].addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {
							// Each click counts the digit up and wraps from 9 to 0. From a reset,
							// reaching 5, 3, 2, 7 takes 5, 3, 2 and 7 clicks on the four labels.
							numeroHojasCodigo[k]++;
							if (numeroHojasCodigo[k] > 9)
								numeroHojasCodigo[k] = 0;

							numeroHojas[k].setText("" + numeroHojasCodigo[k]);
							// Once all four digits match, the hidden button appears; its click
							// replaces this scene with cajonPlanta.
							if (Arrays.equals(numeroHojasCodigo, codigo)) {
								botonPlanta.setVisible(true);
							}
						}
					});
					addActor(numeroHojas[i]);
				}
			}

			@Override
			public void getEvents() {
				// A fresh zeroed array, matching the "0" texts set below.
				numeroHojasCodigo = new int[4];
				botonPlanta.setVisible(false);
				for (int i = 0; i < 4; i++) {
					numeroHojas[i].setText("0");
				}
			}

		};

		cajonPlanta = new Scene("CajonPlanta", this) {

			@Override
			public void getEvents() {

				if (!cuchillo.isCaptured())
					addCatchable(cuchillo.getCatchable(), 411, 346);
			}
		};

		numeros = new Scene("Numeros", this) {

		};

		cajaOjo = new Scene("CajaOjo", this) {

			ImageButton[] botones;
			
			// Target order of presses by button index, left to right on screen; clicks fills as in
			// cajaGanchos, with -1 meaning not yet pressed.
			int[] codigo;
			int[] clicks;
			
			int indiceActual;

			@Override
			public void declaration() {
				codigo = new int[] { 2, 1, 0, 2, 1, 0 };
				clicks = new int[6];

				botones = new ImageButton[3];

				skin.add("DownButton", getLevelSurface("Transparencia", true));
				ImageButton.ImageButtonStyle styleDown = new ImageButton.ImageButtonStyle();
				styleDown.down = skin.getDrawable("DownButton");
				styleDown.up = null;

				for (int i = 0; i < 3; i++) {
					final int k = i;
					
					botones[i] = new ImageButton(styleDown);
					// Buttons sit 200 units apart from x = 271, each one 3 units higher than the
					// one before.
					botones[i].setPosition(271 + i * 200, 461 + i * 3);

					botones[i].addListener(new ClickListener() {

						@Override
						public void clicked(InputEvent event, float x, float y) {
							super.clicked(event, x, y);
							if (indiceActual < 6) {
								clicks[indiceActual] = k;
								indiceActual++;
							}
							// Compared after every press, including presses past the sixth, which
							// are ignored. Only the exact six presses 2, 1, 0, 2, 1, 0 (right,
							// middle, left, twice over) match, and then the opened box replaces
							// this scene.
							if (Arrays.equals(codigo, clicks)) {
								cajaOjo.remove();								
								addScene(cajaOjoAbierta);
								btnBackScreen.setVisible(true);
							}
						}
					});

					addActor(botones[i]);
				}

			}

			@Override
			public void getEvents() {
				for (int i = 0; i < 6; i++) {
					clicks[i] = -1;
				}
				indiceActual = 0;
			}

		};

		cajaOjoAbierta = new Scene("CajaOjoAbierta", this) {
			@Override
			public void getEvents() {
				if (!ojo.isCaptured())
					addCatchable(ojo.getCatchable(), 499, 371);
			}
		};

		codigoAfiche = new Scene("CodigoAfiche", this) {			
			
			Label[] minusculas, mayusculas;
			
			// Letter sets the labels cycle through: texas for the upper-case slots, massacre for
			// the lower-case ones. codigoMayusculas and codigoMinusculas mirror what each label
			// shows.
			String[] texas, massacre;
			String[] codigoMinusculas, codigoMayusculas;
			
			GameSurface cajaAbierta;
			
			@Override
			public void declaration() {
				
				texas = new String[]{"T", "E", "X", "A", "S"};
				massacre = new String[]{"m", "a", "s", "c", "r", "e"};
				codigoMinusculas = new String[4];
				codigoMayusculas = new String[4];
				minusculas = new Label[4];
				mayusculas = new Label[4];
				
				for(int i = 0; i < 4; i++) {
					final int k = i;
					minusculas[i] = new Label(massacre[0], styleLabel);
					minusculas[i].setPosition(51, 216);
					minusculas[i].setSize(64, 74);
					minusculas[i].setFontScale(1.5f);
					minusculas[i].addListener(new ClickListener() {
						// l is this listener's own index into the array. Each click moves it to 1,
						// 2, 3, 4 and then back to 0, so only entries 0 to 4 are reachable.
						// getEvents() resets the text but not l, so the next click continues from
						// the last index.
						int l = 0;
						@Override
						public void clicked(InputEvent event, float x, float y) {
							l++;
							if(l > 4) l = 0;
							codigoMinusculas[k] = massacre[l];
							minusculas[k].setText(massacre[l]);
							verificarCodigoLetras();
						}
					});
					mayusculas[i] = new Label(texas[0], styleLabel);
					mayusculas[i].setSize(64, 74);
					mayusculas[i].setFontScale(1.5f);
					mayusculas[i].addListener(new ClickListener() {
						int l = 0;
						@Override
						public void clicked(InputEvent event, float x, float y) {
							l++;
							if(l > 4) l = 0;
							codigoMayusculas[k] = texas[l];
							mayusculas[k].setText(texas[l]);
							verificarCodigoLetras();
						}
					});
					addActor(minusculas[i]);
					addActor(mayusculas[i]);
				}
				
				cajaAbierta = new GameSurface(getLevelSurface("CajaAbierta", false), 51, 411);
				addActor(cajaAbierta);
				
				// Final layout along y = 470, left to right: minusculas[0], mayusculas[0], [1] and
				// [2], minusculas[1], mayusculas[3], minusculas[2], minusculas[3]. This overrides
				// the position set in the loop.
				mayusculas[0].setPosition(211, 470);
				mayusculas[1].setPosition(339, 470);
				mayusculas[2].setPosition(469, 470);
				mayusculas[3].setPosition(736, 470);
				minusculas[0].setPosition(79, 470);
				minusculas[1].setPosition(606, 470);
				minusculas[2].setPosition(869, 470);
				minusculas[3].setPosition(999, 470);
				
			}
			
			@Override
			public void getEvents() {
				// Resets every slot to the first letter of its set (m or T) and closes the box.
				cajaAbierta.setVisible(false);
				for(int i = 0; i < 4; i++) {
					minusculas[i].setText(massacre[0]);
					mayusculas[i].setText(texas[0]);
					codigoMinusculas[i] = massacre[0];
					codigoMayusculas[i] = texas[0];
				}
			}
			
			private void verificarCodigoLetras() {
				// Needs lower-case slots s, a, a, c and upper-case slots A, S, T, X, in index
				// order; for example, minusculas[0] needs two clicks (m to a to s). The == tests
				// hold only because both sides are the same string literals, so the codigo arrays
				// must only ever hold entries of texas and massacre.
				if(codigoMinusculas[0] == "s" && codigoMinusculas[1] == "a" && codigoMinusculas[2] == "a"
						&& codigoMinusculas[3] == "c" && codigoMayusculas[0] == "A" && codigoMayusculas[1] == "S"
						&& codigoMayusculas[2] == "T" && codigoMayusculas[3] == "X") {
					cajaAbierta.setVisible(true);
					if(!motoSierra.isCaptured())
						addCatchable(motoSierra.getCatchable(), 485, 430);
				}
			}

		};

		brujula = new Scene("Brujula", this) {
			
			GameSurface[] caraFicha, selloFicha;
			// Backdrop for the coin view; it is added first, so it draws beneath the coins.
			Fondo fondo;
			
			@Override
			public void declaration() {
				fondo = new Fondo();
				addActor(fondo);
				
				caraFicha = new GameSurface[4];
				selloFicha = new GameSurface[4];
				
				// All four faces and seals share one position; visibility decides which one is
				// shown.
				caraFicha[0] = new GameSurface(getLevelSurface("CaraCraneo", true), 452.5f, 381);
				caraFicha[1] = new GameSurface(getLevelSurface("CaraCuchillo", true), 452.5f, 381);
				caraFicha[2] = new GameSurface(getLevelSurface("CaraOjo", true), 452.5f, 381);
				caraFicha[3] = new GameSurface(getLevelSurface("CaraMotoSierra", true), 452.5f, 381);
				
				selloFicha[0] = new GameSurface(getLevelSurface("SelloCraneo", true), 452.5f, 381);
				selloFicha[1] = new GameSurface(getLevelSurface("SelloCuchillo", true), 452.5f, 381);
				selloFicha[2] = new GameSurface(getLevelSurface("SelloOjo", true), 452.5f, 381);
				selloFicha[3] = new GameSurface(getLevelSurface("SelloMotoSierra", true), 452.5f, 381);
				
				for(int i = 0; i < 4; i++) {
					final int k = i;
					
					caraFicha[i].addListener(new ClickListener() {
						
						@Override
						public void clicked(InputEvent event, float x, float y) {
							selloFicha[k].setVisible(true);
							caraFicha[k].setVisible(false);
						}
					});
					
					// Seals are added before faces, so a visible face at the same spot draws over
					// its seal and receives the click that flips it.
					addActor(selloFicha[i]);
					addActor(caraFicha[i]);
				}
								
				// Listeners go on the item actors themselves, so clicking a coin item opens its
				// face here. getEvents() hides everything first, so only one coin shows at a time.
				craneo.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						getEvents();						
						caraFicha[0].setVisible(true);
						fondo.setVisible(true);
					}
				});
				cuchillo.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						getEvents();	
						caraFicha[1].setVisible(true);
						fondo.setVisible(true);
					}
				});
				ojo.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						getEvents();
						caraFicha[2].setVisible(true);
						fondo.setVisible(true);
					}
				});
				motoSierra.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						getEvents();
						caraFicha[3].setVisible(true);
						fondo.setVisible(true);
					}
				});
				
			}
			
			@Override
			public void getEvents() {
				// Hides every face and seal and the backdrop; the item listeners above also call
				// it as a reset.
				for(int i = 0;  i< 4; i++) {
					caraFicha[i].setVisible(false);
					selloFicha[i].setVisible(false);
				}
				fondo.setVisible(false);
			}
			
			// Actor that only draws the Transparencia texture over a fixed rectangle while
			// visible. It is never given a size, so it takes no touches.
			class Fondo extends Actor{
				
				Texture transparencia = getLevelSurface("Transparencia", true);
				
				public Fondo() {
					
				}
				
				@Override
				public void draw(SpriteBatch batch, float parentAlpha) {
					if(isVisible())
						batch.draw(transparencia, 51, 216, 1053, 581);
				}
				
			}

		};

		puntos = new Scene("Puntos", this) {
			
			// items maps each coin index to its item: 0 cuchillo, 1 ojo, 2 craneo, 3 motoSierra.
			// fichas holds each item's coin image.
			Item[]items;
			GameSurface[] fichas;
			ImageButton[] botones;
			GameSurface ok;
			ImageButton botonOk;
			
			// codigoFichas[slot] is the coin index placed in that slot, or -1 when the slot is
			// empty; botonOculto[coin] is the slot that coin last went into.
			int[] codigoFichas;
			int[] botonOculto;

			@Override
			public void declaration() {
				codigoFichas = new int[4];
				botonOculto = new int[4];
				
				ok = new GameSurface(getLevelSurface("Ok", false), 487, 422);
				
				botonOk = new ImageButton(styTouchButton);
				botonOk.setSize(ok.getWidth(), ok.getHeight());
				botonOk.setColor(0, 0, 0, 0);
				botonOk.setPosition(ok.getX(), ok.getY());
				botonOk.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						puntos.remove();
						addScene(cajaPuntosAbierta);
						btnBackScreen.setVisible(true);
					}
				});
				
				// botonOk is added before the Ok cover, so the cover draws over it; once revealed,
				// its click replaces this scene with cajaPuntosAbierta.
				addActor(botonOk);
				addActor(ok);
				
				items = new Item[4];
				items[0] = cuchillo;
				items[1] = ojo;
				items[2] = craneo;
				items[3] = motoSierra;
				
				fichas = new GameSurface[4];
				botones = new ImageButton[4];
				
				for(int i = 0; i < 4; i++) {
					final int k = i;
					
					botonOculto[i] = i;
					
					codigoFichas[i] = -1;
					
					// The texture key is "Cara" plus the item's name, which is why loadItems()
					// names these four items.
					fichas[i] = new GameSurface(getLevelSurface("Cara" +items[i].getName(), true), 0, 0);
					fichas[i].setSize(141, 141);
					fichas[i].addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {
							items[k].setVisible(true);
							fichas[k].setVisible(false);	
							// Returning a coin gives the item back, reopens the slot the coin sat
							// in and clears that slot's code.
							botones[botonOculto[k]].setVisible(true);
							
							codigoFichas[botonOculto[k]] = -1;
							
							// the "Ok" cover hides the button beneath it until the right order is set
							ok.setVisible(codigoFichas[0] != 0 || codigoFichas[1] != 1 
									|| codigoFichas[2] != 2 || codigoFichas[3] != 3);
						}
					});
					fichas[i].setVisible(false);
					addActor(fichas[i]);
					
					botones[i] = new ImageButton(styTouchButton);
					botones[i].setSize(141, 141);
					botones[i].setColor(0, 0, 0, 0);
					botones[i].addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {
							// Places the first checked item of the four into this slot. It hides
							// the slot's touch area, shows the item's coin at the slot, hides and
							// unchecks the item, and records the link in both directions.
							for(int j = 0; j < 4; j++) {
								if(items[j].isChecked()) {
									System.out.println(items[j].getName());
									botones[k].setVisible(false);									
									fichas[j].setVisible(true);
									fichas[j].setPosition(botones[k].getX(), botones[k].getY());
									items[j].setVisible(false);
									items[j].setChecked(false);
									
									System.out.println(fichas[j].getX()+" "+fichas[j].getX() + " "+fichas[j].isVisible());
									
									codigoFichas[k] = j;
									
									ok.setVisible(codigoFichas[0] != 0 || codigoFichas[1] != 1 
											|| codigoFichas[2] != 2 || codigoFichas[3] != 3);
									System.out.println(codigoFichas[0] + " "+ codigoFichas[1]+  " "+ codigoFichas[2]+
											 " "+ codigoFichas[3]);
									
									botonOculto[j] = k;
									break;
								}
							}
						}
					});
					addActor(botones[i]);
				}
				
				// Slots sit top, right, bottom and left around a centre. With codigoFichas 0, 1,
				// 2, 3 required, that means cuchillo on top, ojo right, craneo bottom and
				// motoSierra left.
				botones[0].setPosition(504, 627);
				botones[1].setPosition(689, 426);
				botones[2].setPosition(504, 243);
				botones[3].setPosition(315, 426);
			}

		};

		cajaPuntosAbierta = new Scene("CajaPuntosAbierta", this) {
			
			@Override
			public void getEvents() {
				// The master key is offered only until it is picked up.
				if(!llaveMaestra.isCaptured())
					addCatchable(llaveMaestra.getCatchable(), 366, 250);
			}
		};

		puerta = new Scene("Puerta", this) {
			
			GameSurface llave;
			ImageButton  botonLlave;
			
			@Override
			public void declaration() {
				
				llave = new GameSurface(getLevelSurface("LlavePuerta", false), 593, 298);
				llave.setVisible(false);
				addActor(llave);
				
				botonLlave = new ImageButton(styTouchButton);
				botonLlave.setColor(0, 0, 0, 0);
				botonLlave.setPosition(519, 353);
				botonLlave.setSize(240, 240);
				botonLlave.addListener(new ClickListener() {					
					@Override
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						// Acts only with the master key selected: it shows the key in the lock,
						// spends the item and sets llaveEnPuerta, which makes principal show the
						// open door.
						if(llaveMaestra.isChecked()) {
							llave.setVisible(true);
							llaveMaestra.remove();
							llaveEnPuerta = true;
						}
					}
				});
				addActor(botonLlave);
			}
		};

	}
	
	@Override
	public void loadItems() {
		// palo, llaveAzul and llaveMaestra all use slot 2. palo is removed when llaveAzul is
		// added, and llaveAzul is removed at the drawer. The four coin items get setName() because
		// puntos builds texture keys from getName().
		craneo = new Item("Craneo", true, this, false, true);
		craneo.inSlot(1);
		craneo.setName("Craneo");
		palo = new Item("Palo", true, this, false, true);
		palo.inSlot(2);
		llaveAzul = new Item("LlaveAzul", true, this, false, false);
		llaveAzul.inSlot(2);
		cuchillo = new Item("Cuchillo", true, this, false, true);
		cuchillo.inSlot(3);
		cuchillo.setName("Cuchillo");
		ojo = new Item("Ojo", true, this, false, true);
		ojo.inSlot(4);
		ojo.setName("Ojo");
		motoSierra = new Item("MotoSierra", true, this, false, true);
		motoSierra.inSlot(5);
		motoSierra.setName("MotoSierra");
		llaveMaestra = new Item("LlaveMaestra", true, this, false, true); 
		llaveMaestra.inSlot(2);
	}

}
