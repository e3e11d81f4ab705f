/*
 * Builds one escape-room level as a graph of linked scenes, where each puzzle reveals an item or a
 * letter choice needed by a later puzzle. Three button-sequence puzzles (caja, fotografia,
 * cajaFlechas) give the master key, the flashlight and the handle. Four letter selectors each
 * write one slot of the shared combinacionLetras array. Brujula checks that all four letters
 * appear exactly once and, with the master key equipped, shows a four-digit sequence. Puerta takes
 * the handle and a digit code; principal shows the open door, which leads to the next level, only
 * when manijaPuertaPuesta and codigoFinalCorrecto are both true.
 */
package com.pellador.room_escape_terror;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The scene objects are anonymous subclasses created in loadScenes, so their listeners read and
 * write this class's fields directly.
 */
public class Level_11 extends LevelScreen {

    /**
     * Set to true only in puerta after the handle item is applied; principal's getEvents reads it
     * to show the handle and, together with codigoFinalCorrecto, the open door.
     */
    boolean manijaPuertaPuesta = false;
    /**
     * Recomputed on every digit click in puerta, so it is true only while the four digits
     * currently shown match the target.
     */
    boolean codigoFinalCorrecto = false;

    // Textos
    String[] codigoLetras;
    /**
     * Slot 0 is written by cajaCartonClave, slot 1 by cajaFotografia, slot 2 by cajaAbierta and
     * slot 3 by cajaSillon; brujula reads all four.
     */
    String[] combinacionLetras;
    /**
     * Shared by every Label in the level; built at the end of the constructor from the roboto font
     * registered in the skin.
     */
    Label.LabelStyle styleLabel;

    // Items
    Item linterna;
    Item manija;
    Item llaveMaestra;

    // Escenas
    Scene principal;
    Scene sala;
    Scene cuadro;
    Scene rejasMadera;
    Scene mesa;
    Scene anaquel;
    Scene anaquelZoom;
    Scene caja;
    Scene cajaAbierta;
    Scene fotografia;
    Scene cajaFotografia;
    Scene cajaCarton;
    Scene cajaCartonIluminada;
    Scene cajaCartonClave;
    Scene cajaFlechas;
    Scene cajaFlechasAbierta;
    Scene sillon;
    Scene cajaSillon;
    Scene brujula;
    Scene puerta;


    /**
     * Scenes and items are created first, then linked into the navigation tree, then the shared
     * text arrays and label style are prepared. The declaration bodies that build labels read
     * codigoLetras and styleLabel, so those must be assigned before such a body runs.
     */
    public Level_11(MyGame game, float viewWidth, float viewHeight) {
        super(game, viewWidth, viewHeight);

        loadScenes();
        loadItems();

/**FONDO DE NIVEL
 *
 *
 * <pre>
 *
 */
        principal.addParallelLeft(sala);
        // Principal and sala are linked as left and right neighbours of each other. The addParent
        // calls below attach each detail scene under its parent scene at the given coordinates.
        sala.addParallelRigth(principal);
        cuadro.addParent(sala,407,555,false);
        rejasMadera.addParent(principal,799,442,false);

/** #    SALA    #*
 * <pre>
 */
        anaquel.addParent(sala,655,483,false);
        anaquelZoom.addParent(anaquel,329,594,false);

        mesa.addParent(principal,920,322,false);
        caja.addParent(mesa,468,412,false);
        cajaAbierta.addParent(mesa,1900,1900,false);

        fotografia.addParent(principal,335,569,false);
        cajaFotografia.addParent(fotografia,1900,1900,false);
        cajaCarton.addParent(principal,156,240,false);
        cajaCartonIluminada.addParent(principal,1900,1900,false);
        cajaCartonClave.addParent(cajaCartonIluminada,1900,1900,false);
        cajaFlechas.addParent(sala,650,399,false);
        cajaFlechasAbierta.addParent(sala,1900,1900,false);

    /** #    SALA    #*
     * <pre>
     */
        sillon.addParent(sala,401,346,false);
        cajaSillon.addParent(sillon,563,382,false);
        brujula.addParent(sala,1001,516,false);


/** #    ESCENA0    #*
 * <pre>
 */
        puerta.addParent(principal,1900,1900,false);

// Only principal is added directly; every other scene is reached through the links above or by the
// buttons that swap scenes.
addScene(principal); //Escena Principal que se carga por defecto
        /*Textos*/
codigoLetras = new String[]{"N", "E", "W", "S"};
// Every slot starts empty, so brujula's letter check fails until all four selectors have been used
// with distinct letters.
combinacionLetras = new String[]{"", "", "", ""};

skin.add("roboto", new BitmapFont(Gdx.files.internal("fnt/roboto.fnt"), false));
styleLabel = new Label.LabelStyle();
styleLabel.font = skin.getFont("roboto");
// Linear filtering on the font texture smooths the glyphs when labels are drawn with setFontScale
// up to 2.5.
styleLabel.font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    /**
     * Only constructs the scene objects; their declaration and getEvents bodies hold the puzzle
     * logic.
     */
    @Override
    public void loadScenes() {

/**ESCENA 0
 *
 *
 * <pre>
 *
 */
        principal = new Scene("Principal", this) {
/**elementos escena0*/
            GameSurface manija;
            // Transparent hit area over the door lock; it replaces principal with the puerta
            // close-up and shows the back button.
            ImageButton botonEscenaClavePuerta;
            GameSurface puertaAbierta;

            @Override
            public void declaration() {
/**cargar sobre escena0*/
                manija = new GameSurface(getLevelSurface("ManijaPuerta",false),510,503);
                            addActor(manija);

                botonEscenaClavePuerta = new ImageButton(styTouchButton);
                botonEscenaClavePuerta.setSize(75, 50);
                // Alpha 0 makes the button invisible while it still receives clicks; the other
                // transparent buttons in this level use the same technique.
                botonEscenaClavePuerta.setColor(0,0,0,0);
                botonEscenaClavePuerta.setPosition(542,501);
                botonEscenaClavePuerta.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        principal.remove();
                        addScene(puerta);
                        btnBackScreen.setVisible(true);
                    }
                });
                addActor(botonEscenaClavePuerta);

                // Clicking the open door ends the level through game.gotoNextLevel; getEvents
                // controls whether it is visible and therefore clickable.
                puertaAbierta = new GameSurface(getLevelSurface("PuertaAbierta",false),475,287);
                puertaAbierta.addListener(new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        game.gotoNextLevel();
                    }
                });
                addActor(puertaAbierta);
            }

            @Override
            public void getEvents() {
                // This local handle surface shadows the level's manija Item inside principal; here
                // it is only the drawn handle.
                manija.setVisible(manijaPuertaPuesta);
                // The door opens only when both conditions hold, for example handle placed and
                // digits 1,9,8,9 entered in puerta.
                puertaAbierta.setVisible(manijaPuertaPuesta && codigoFinalCorrecto);

            }
        };


/**ESCENA 1
 *
 *
 * <pre>
 *
 */
        sala = new Scene("Sala",this){
            public void declaration(){}
        };
        /* ELEMENTOS DE ESCENA sala */

        cuadro = new Scene("Cuadro",this){

        };

        rejasMadera = new Scene("RejasMadera",this){

        };

        anaquel = new Scene("Anaquel",this){

        };

        anaquelZoom = new Scene("AnaquelZoom",this){

        };

        mesa = new Scene("Mesa",this){

        };
    /** #    MESA    #*
     * <pre>
     */
        caja = new Scene("Caja",this){
            // Four-button sequence lock. Each press appends the button index to clicks, and the
            // sixth matching press opens cajaAbierta.
            Texture botonDown;
            Texture vacio;
            GameSurface[] botones;
            int[] codigo;
            int[] clicks;
            int indiceActual;
            @Override
            public void declaration() {
                // Button indices by position: 0 top-left, 1 top-right, 2 bottom-left, 3
                // bottom-right, following the placement formula below.
                codigo = new int[]{0,3,0,1,2,1};
                botones = new GameSurface[4];
                botonDown = getLevelSurface("DownBotonCajon",false);
                vacio = getLevelSurface("Vacio",true);

                for(int i=0;i<4;i++){
                    final int k = i;

                    // Grid of two columns: i%2 picks the column and i>1 the row. i=0 gives
                    // (319,541), i=1 (625,541), i=2 (319,405), i=3 (625,405).
                    botones[i] = new GameSurface(vacio,319+(306*(i%2)),541-(136*(i>1?1:0)));
                    botones[i].addListener(new ClickListener(){
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            // At most six presses are recorded. After six presses with the wrong
                            // order, further presses only animate until getEvents resets the
                            // count. An early match is impossible because the last code value is 1
                            // and unfilled slots hold 0.
                            if(indiceActual<6){
                                clicks[indiceActual] = k;
                                indiceActual++;
                                if(esOrdenCorrecto()){
                                    caja.remove();
                                    addScene(cajaAbierta);
                                    btnBackScreen.setVisible(true);
                                }
                            }
                            // The position is read before setRegion and set again after it, so the
                            // button stays in place while its texture changes to the pressed
                            // image.
                            float xPos = botones[k].getX();
                            float yPos = botones[k].getY();
                            botones[k].setRegion(botonDown);
                            botones[k].setPosition(xPos,yPos);
                            return super.touchDown(event, x, y, pointer, button);
                        }

                        // Restores the empty texture on release, keeping the position the same way
                        // as touchDown.
                        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                            float xPos = botones[k].getX();
                            float yPos = botones[k].getY();
                            botones[k].setRegion(vacio);
                            botones[k].setPosition(xPos,yPos);
                            super.touchUp(event, x, y, pointer, button);
                        }
                    });
                    addActor(botones[i]);
                }
            }

            @Override
            public void getEvents() {
                // Each getEvents call clears the sequence, so the code must be entered as six
                // consecutive presses.
                indiceActual = 0;
                clicks = new int[6];
            }

            // Compares all six slots. For example, presses 0,3,0,1,2,1 match, while 0,3,0,1,2
            // leaves slot 5 at 0 and fails.
            private boolean esOrdenCorrecto(){
                for(int i=0;i<6;i++){
                    if(codigo[i]!=clicks[i]) return false;
                }
                return true;
            }
        };

        // Opened box: offers the master key and the letter selector that fills
        // combinacionLetras[2].
        cajaAbierta = new Scene("CajaAbierta",this){
            Label[] letrasLabel;
            int indiceLetraActual;
            @Override
            public void declaration() {
                // -1 marks that no letter is selected yet, so the first click has no previous
                // label to turn back to white.
                indiceLetraActual = -1;
                letrasLabel = new Label[4];
                for(int i=0;i<4;i++){
                    final int k = i;
                    letrasLabel[i] = new Label(codigoLetras[i],styleLabel);
                    letrasLabel[i].setFontScale(.85f);
                    letrasLabel[i].setSize(31,31);
                    letrasLabel[i].setPosition(335+i*57,415);
                    letrasLabel[i].addListener(new ClickListener(){
                        public void clicked(InputEvent event, float x, float y) {
                            super.clicked(event, x, y);
                            // Stores the chosen letter's reference, then moves the red highlight
                            // from the previous choice to this one; clicking again overwrites the
                            // slot.
                            combinacionLetras[2] = codigoLetras[k];
                            if(indiceLetraActual!=-1) letrasLabel[indiceLetraActual].setColor(Color.WHITE);
                            letrasLabel[k].setColor(Color.RED);
                            indiceLetraActual = k;
                        }

                    });
                    addActor(letrasLabel[i]);
                }

            }

            @Override
            public void getEvents() {
                // The key is offered only while it is not captured, so it is not added again after
                // it has been picked up.
                if (!llaveMaestra.isCaptured() ) {
                    addCatchable(llaveMaestra.getCatchable(), 667, 394);
                }
            }
        };

        // Corner-press lock on the photograph; a correct six-press order reveals the hatch, the
        // button to cajaFotografia and the flashlight.
        fotografia = new Scene("Fotografia",this){
            GameSurface[] esquinas;
            GameSurface compuertaAbierta;
            ImageButton botonEscena;
            Texture upButton;
            Texture[] downButton;
            int[] codigo;
            int[] clicks;
            int indiceActual;
            @Override
            public void declaration() {
                // Corner indices follow the esquinas array: 0 top-left, 1 top-right, 2
                // bottom-left, 3 bottom-right.
                codigo = new int[]{2,0,2,1,1,3};
                esquinas = new GameSurface[4];
                upButton = getLevelSurface("EsquinaVacia",true);
                downButton = new Texture[4];

                // Every corner starts with the shared empty texture. Each one has its own pressed
                // texture, loaded in the loop as Esquina1 to Esquina4.
                esquinas[0] = new GameSurface(upButton,355,639);
                esquinas[1] = new GameSurface(upButton,631,646);
                esquinas[2] = new GameSurface(upButton,361,216);
                esquinas[3] = new GameSurface(upButton,636,216);

                for(int i=0;i<4;i++){
                    final int k = i;
                    downButton[i] = getLevelSurface("Esquina"+(i+1),false);

                    esquinas[i].addListener(new ClickListener(){
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            // Same recording rule as the caja lock: six presses at most, checked
                            // after each press, with getEvents resetting the count.
                            if(indiceActual<6){
                                clicks[indiceActual] = k;
                                indiceActual++;
                                if(esOrdenCorrecto()){
                                    // The flashlight is offered only if it has not been captured.
                                    // The scene's catchable is made visible here because getEvents
                                    // hides it.
                                    compuertaAbierta.setVisible(true);
                                    botonEscena.setVisible(true);
                                    if(!linterna.isCaptured() ) {
                                        addCatchable(linterna.getCatchable(), 465,261);
                                        fotografia.getCatchable().setVisible(true);
                                    }
                                }
                            }
                            float xPos = esquinas[k].getX();
                            float yPos = esquinas[k].getY();
                            esquinas[k].setRegion(downButton[k]);
                            esquinas[k].setPosition(xPos,yPos);
                            return super.touchDown(event, x, y, pointer, button);
                        }

                        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                            float xPos = esquinas[k].getX();
                            float yPos = esquinas[k].getY();
                            esquinas[k].setRegion(upButton);
                            esquinas[k].setPosition(xPos,yPos);
                            super.touchUp(event, x, y, pointer, button);
                        }
                    });
                    addActor(esquinas[i]);
                }

                // Starts hidden and is hidden again by each getEvents, so the solved state does
                // not persist between calls.
                compuertaAbierta = new GameSurface(getLevelSurface("CompuertaAbierta",false),323,216);
                compuertaAbierta.setVisible(false);
                addActor(compuertaAbierta);

                botonEscena = new ImageButton(styTouchButton);
                botonEscena.setSize(145,104);
                botonEscena.setColor(0,0,0,0);
                botonEscena.setPosition(476,546);
                botonEscena.addListener(new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        fotografia.remove();
                        addScene(cajaFotografia);
                        btnBackScreen.setVisible(true);
                    }
                });
                botonEscena.setVisible(false);
                addActor(botonEscena);
            }

            @Override
            public void getEvents() {
                // Resets the sequence and the revealed elements; the null check covers a scene
                // with no catchable added yet.
                clicks = new int[6];
                indiceActual = 0;
                compuertaAbierta.setVisible(false);
                botonEscena.setVisible(false);
                if(fotografia.getCatchable()!=null){
                    fotografia.getCatchable().setVisible(false);
                }
            }

            private boolean esOrdenCorrecto(){
                for(int i=0;i<6;i++){
                    if(codigo[i]!=clicks[i]) return false;
                }
                return true;
            }
        };
        // Letter selector for combinacionLetras[1], reached only through the solved photograph's
        // hidden button.
        cajaFotografia = new Scene("CajaFotografia",this){
            Label[] letrasLabel;
            int indiceLetraActual;
            @Override
            public void declaration() {
                indiceLetraActual = -1;
                letrasLabel = new Label[4];
                for(int i=0;i<4;i++){
                    final int k = i;
                    letrasLabel[i] = new Label(codigoLetras[i],styleLabel);
                    letrasLabel[i].setFontScale(1.5f);
                    letrasLabel[i].setSize(102,95);
                    letrasLabel[i].setPosition(311+i*160,497);
                    letrasLabel[i].addListener(new ClickListener(){
                        public void clicked(InputEvent event, float x, float y) {
                            super.clicked(event, x, y);
                            combinacionLetras[1] = codigoLetras[k];
                            if(indiceLetraActual!=-1) letrasLabel[indiceLetraActual].setColor(Color.WHITE);
                            letrasLabel[k].setColor(Color.RED);
                            indiceLetraActual = k;
                        }

                    });
                    addActor(letrasLabel[i]);
                }
            }
        };
        // The transparent button only reacts while the flashlight item is checked; otherwise
        // clicks do nothing.
        cajaCarton = new Scene("CajaCarton",this){
            ImageButton botonEscena;
            @Override
            public void declaration() {
                botonEscena = new ImageButton(styTouchButton);
                botonEscena.setSize(176,164);
                botonEscena.setColor(0,0,0,0);
                botonEscena.setPosition(211,464);
                botonEscena.addListener(new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        if(linterna.isChecked() ) {
                            addScene(cajaCartonIluminada);
                            cajaCarton.remove();
                            btnBackScreen.setVisible(true);
                        }
                    }
                });
                addActor(botonEscena);
            }
        };
        // Lit view of the box, with a hit area leading to the letter selector cajaCartonClave.
        cajaCartonIluminada = new Scene("CajaCartonIluminada",this){
            ImageButton botonEscena;
            @Override
            public void declaration() {
                botonEscena = new ImageButton(styTouchButton);
                botonEscena.setSize(176,164);
                botonEscena.setColor(0,0,0,0);
                botonEscena.setPosition(599,429);
                botonEscena.addListener(new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        addScene(cajaCartonClave);
                        cajaCartonIluminada.remove();
                        btnBackScreen.setVisible(true);
                    }
                });
                addActor(botonEscena);
            }
        };
        // Letter selector for combinacionLetras[0]; labels are spaced 225 units apart starting at
        // x=201.
        cajaCartonClave = new Scene("CajaCartonClave",this){
            Label[] letrasLabel;
            int indiceLetraActual;
            @Override
            public void declaration() {
                indiceLetraActual = -1;
                letrasLabel = new Label[4];
                for(int i=0;i<4;i++){
                    final int k = i;
                    letrasLabel[i] = new Label(codigoLetras[i],styleLabel);
                    letrasLabel[i].setFontScale(1.5f);
                    letrasLabel[i].setSize(102,95);
                    letrasLabel[i].setPosition(201+i*225,435);
                    letrasLabel[i].addListener(new ClickListener(){
                        public void clicked(InputEvent event, float x, float y) {
                            super.clicked(event, x, y);
                            combinacionLetras[0] = codigoLetras[k];
                            if(indiceLetraActual!=-1) letrasLabel[indiceLetraActual].setColor(Color.WHITE);
                            letrasLabel[k].setColor(Color.RED);
                            indiceLetraActual = k;
                        }
                    });
                    addActor(letrasLabel[i]);
                }
            }
        };
        // Arrow lock with five presses: left records 0, centre 1 and right 2.
        cajaFlechas = new Scene("CajaFlechas",this){
            ImageButton centro;
            ImageButton derecha;
            ImageButton izquierda;
            int[] codigo;
            int indiceActual;
            int[] clicks;
            @Override
            public void declaration() {
                // Entered as right, centre, right, right, centre.
                codigo = new int[]{2,1,2,2,1};

                skin.add("centro",getLevelSurface("Centro",false));
                skin.add("izquierda",getLevelSurface("Izquierda",false));
                skin.add("derecha",getLevelSurface("Derecha",false));

                ImageButton.ImageButtonStyle centroStyle = new ImageButton.ImageButtonStyle();
                        // With no up drawable, each arrow image appears only while its button is
                        // pressed.
                        centroStyle.up = null;
                        centroStyle.down = skin.getDrawable("centro");
                        centro = new ImageButton(centroStyle);
                        centro.setPosition(456,347);
                        centro.addListener(new ClickListener(){
                            public void clicked(InputEvent event, float x, float y) {
                                verificarCodigo(1);
                                super.clicked(event, x, y);
                            }

                        });
                        addActor(centro);

                ImageButton.ImageButtonStyle derechaStyle = new ImageButton.ImageButtonStyle();
                        derechaStyle.up = null;
                        derechaStyle.down = skin.getDrawable("derecha");
                        derecha = new ImageButton(derechaStyle);
                        derecha.setPosition(691,347);
                        derecha.addListener(new ClickListener(){
                            public void clicked(InputEvent event, float x, float y) {
                                verificarCodigo(2);
                                super.clicked(event, x, y);
                            }
                        });
                        addActor(derecha);

                ImageButton.ImageButtonStyle izquierdaStyle = new ImageButton.ImageButtonStyle();
                        izquierdaStyle.up = null;
                        izquierdaStyle.down = skin.getDrawable("izquierda");
                        izquierda = new ImageButton(izquierdaStyle);
                        izquierda.setPosition(178,347);
                        izquierda.addListener(new ClickListener(){
                            public void clicked(InputEvent event, float x, float y) {
                                verificarCodigo(0);
                                super.clicked(event, x, y);
                            }
                        });
                        addActor(izquierda);

            }

            @Override
            public void getEvents() {
                clicks = new int[5];
                indiceActual = 0;
            }

            // Records the press, checks the code, then advances the index. Past five presses the
            // input is ignored until getEvents runs again.
            private void verificarCodigo(int i){
                if(indiceActual<5){
                    clicks[indiceActual] = i;
                    // An early match cannot happen because the last code value is 1 and unfilled
                    // slots are 0.
                    if(esOrdenCorrecto()){
                        cajaFlechas.remove();
                        addScene(cajaFlechasAbierta);
                        btnBackScreen.setVisible(true);
                    }
                    indiceActual++;
                }
            }

            private boolean esOrdenCorrecto(){
                for(int i=0;i<codigo.length;i++){
                    if(codigo[i]!=clicks[i]) return false;
                }
                return true;
            }
        };

        // Offers the handle item until it is captured.
        cajaFlechasAbierta = new Scene("CajaFlechasAbierta",this){
            @Override
            public void getEvents() {
                if (!manija.isCaptured() ) {
                    addCatchable(manija.getCatchable(), 475,297);
                }  
            }
        };

        sillon = new Scene("Sillon",this){
        };
        // Letter selector for combinacionLetras[3], drawn at the largest scale of the four.
        cajaSillon = new Scene("CajaSillon",this){
            Label[] letrasLabel;
            int indiceLetraActual;
            @Override
            public void declaration() {
                indiceLetraActual = -1;
                letrasLabel = new Label[4];
                for(int i=0;i<4;i++){
                    final int k = i;
                    letrasLabel[i] = new Label(codigoLetras[i],styleLabel);
                    letrasLabel[i].setFontScale(2.5f);
                    letrasLabel[i].setSize(115,113);
                    letrasLabel[i].setPosition(176+i*230,447);
                    letrasLabel[i].addListener(new ClickListener(){
                        public void clicked(InputEvent event, float x, float y) {
                            super.clicked(event, x, y);
                            combinacionLetras[3] = codigoLetras[k];
                            if(indiceLetraActual!=-1) letrasLabel[indiceLetraActual].setColor(Color.WHITE);
                            letrasLabel[k].setColor(Color.RED);
                            indiceLetraActual = k;
                        }
                    });
                    addActor(letrasLabel[i]);
                }
            }
        };
        // Compass: shows its four letter circles only when the letter check passes, and reveals
        // the key and digits when the master key is used on it.
        brujula = new Scene("Brujula",this){
            GameSurface llave;
            GameSurface circulos[];
            Label[] numeros;
            String[] anio;
            ImageButton botonLlave;

            @Override
            public void declaration() {

                // Digits written into the compass labels on success; puerta accepts the same
                // sequence as its final code.
                anio = new String[]{"1","9","8","9"};
                // Llave Brujula
                llave = new GameSurface(getLevelSurface("Llave",false),525,324);
                llave.setVisible(false);
                addActor(llave);

                // Circulos Brujulas
                circulos =  new GameSurface[4];
                // The circle index order N, E, W, S matches codigoLetras, so circulos[i] and
                // numeros[i] share an index.
                circulos[0] = new GameSurface(getLevelSurface("N",true),527,667);
                circulos[1] = new GameSurface(getLevelSurface("E",true),718,474);
                circulos[2] = new GameSurface(getLevelSurface("W",true),331,474);
                circulos[3] = new GameSurface(getLevelSurface("S",true),527,269);

                // Boton Brujula
                botonLlave = new ImageButton(styTouchButton);
                botonLlave.setColor(0,0,0,0);
                botonLlave.setPosition(524,407);
                botonLlave.setSize(85,82);
                botonLlave.addListener(new ClickListener(){
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // Both conditions are needed: all four letters set once each and the
                        // master key selected. Success consumes the key and hides this button, so
                        // it cannot fire again.
                        if(codigoLetrasCorrecto() && llaveMaestra.isChecked() ) {
                            llaveMaestra.remove();
                            botonLlave.setVisible(false);
                            llave.setVisible(true);
                            for(int i=0;i<4;i++){
                                numeros[i].setText(anio[i]);
                            }
                        }
                    }
                });
                addActor(botonLlave);

                // Numeros Brujula
                numeros = new Label[4];
                // Each circle is added just before its digit label, so the digit is drawn on top
                // of the circle.
                for(int i=0;i<4;i++){
                    numeros[i] = new Label("0",styleLabel);
                    numeros[i].setPosition(449+i*64,522);
                    numeros[i].setFontScale(1.5f);
                    addActor(circulos[i]);
                    addActor(numeros[i]);
                }
            }

            @Override
            public void getEvents() {
                // Stored in a local because codigoLetrasCorrecto also hides the circles as a side
                // effect when it fails.
                final boolean codigoCorrecto = codigoLetrasCorrecto();
                for(int i=0;i<4;i++){
                    circulos[i].setVisible(codigoCorrecto);
                }
            }

            // Each letter of codigoLetras must occur exactly once among the four slots. For
            // example, N,E,E,S fails because W occurs 0 times. On failure all circles are hidden
            // before returning false.
            private boolean codigoLetrasCorrecto(){
                for(int i=0;i<4;i++) {
                    int contador = 0;
                    final String letra =codigoLetras[i];
                    for (int j = 0; j < 4; j++) {
                        // Reference comparison works here because the slots only ever hold
                        // references copied from codigoLetras or the initial empty strings.
                        if(letra==combinacionLetras[j]){
                            contador++;
                        }
                    }

                    if(contador!=1){
                        for(int k=0;k<4;k++){
                            circulos[k].setVisible(false);
                        }
                        return false;
                    }
                }
                return true;
            }
        };

        // Door close-up: the handle slot and four clickable digits that form the final code.
        puerta = new Scene("Puerta",this){
            GameSurface manijaPuerta;
            ImageButton botonManija;

            Label[] numeros;
            int[] codigoFinal;
            @Override
            public void declaration() {
                // Mirrors the digits shown on the labels; all four start at 0.
                codigoFinal = new int[]{0,0,0,0};
                manijaPuerta = new GameSurface(getLevelSurface("Manija",false),341,412);
                manijaPuerta.setVisible(false);
                addActor(manijaPuerta);

                botonManija = new ImageButton(styTouchButton);
                botonManija.setColor(0,0,0,0);
                botonManija.setSize(240,120);
                botonManija.setPosition(340,381);
                botonManija.addListener(new ClickListener(){
                    public void clicked(InputEvent event, float x, float y) {
                        // Consumes the handle item only when it is the selected item, then hides
                        // the hit area so the handle is placed once.
                        if(manija.isChecked()) {
                            manijaPuerta.setVisible(true);
                            botonManija.setVisible(false);
                            manijaPuertaPuesta = true;
                            manija.remove();
                        }
                    }
                });
                addActor(botonManija);


                numeros = new Label[4];
                for(int i=0;i<4;i++){
                    final int k = i;
                    numeros[i] = new Label("0",styleLabel);
                    numeros[i].setPosition(651+i*116,426);
                    numeros[i].setSize(68,126);
                    numeros[i].setFontScale(2.5f);
                    numeros[i].addListener(new ClickListener(){
                        public void clicked(InputEvent event, float x, float y) {

                            // Each click advances one digit and wraps it: 9 plus 1 becomes 10,
                            // which is reset to 0.
                            codigoFinal[k]++;

                            if(codigoFinal[k]>9) codigoFinal[k] = 0;
                            numeros[k].setText(""+codigoFinal[k]);

                            // Set on every click, so changing a digit away from the code clears
                            // the flag again.
                            codigoFinalCorrecto = codigoFinal[0]==1 && codigoFinal[1]==9
                                    && codigoFinal[2]==8 && codigoFinal[3]==9;

                        }
                    });
                    addActor(numeros[i]);
                }
            }
        };
    }

    /**
     * Declaración de Items
     */
    @Override
    public void loadItems() {

        // Each item is assigned to its own inventory slot: key 1, flashlight 2, handle 3.
        llaveMaestra =  new Item("Llave", true, this, false, true);
        llaveMaestra.inSlot(1);

        linterna =  new Item("Linterna", true, this, false, true);
        linterna.inSlot(2);

        manija =  new Item("Manija", true, this, false, true);
        manija.inSlot(3);
    }
}
