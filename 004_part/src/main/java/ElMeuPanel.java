import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ElMeuPanel extends Panel implements 
  ActionListener,
  ItemListener {
 
 M4ex03 mainFrame;
 Label labelNomDestinatari, labelNomRemitent;
 TextField fieldNomDestinatari, fieldNomRemitent;
 Button ok;
 
 List listInici, listFinal;
 TextArea text;
 
 /**
  * Indexes every Etiquetes table, so it must stay between 0 and the number of languages minus one.
  */
 int numIdioma = Etiquetes.idiomaInicial;
 
 ElMeuCheckboxGroup idioma;
 Button enviar;
 
 /**
  * All labels start empty. canviaIdioma fills them at the end, once every component it touches
  * exists.
  */
 public ElMeuPanel(M4ex03 mf) {
  
  // Guardo la referència a l'objecte principal
  mainFrame = mf;
  
  // Canvio el layout previ a un BorderLayout
  setLayout (new BorderLayout());
  
  // Creo i afegeixo el Panel amb els camps dels noms
  Panel p1 = new Panel();
  p1.setLayout (new BorderLayout());
  
  // Primer panell: les etiquetes dels noms
  Panel p1_1 = new Panel();
  p1_1.setLayout (new GridLayout (2, 1));
  labelNomDestinatari = new Label ("", Label.RIGHT);
  labelNomRemitent = new Label ("", Label.RIGHT);
  p1_1.add (labelNomDestinatari);
  p1_1.add (labelNomRemitent);
  p1.add (p1_1, BorderLayout.WEST);
  
  // Ara el panell segon
  Panel p1_2 = new Panel();
  p1_2.setLayout (new GridLayout(2, 1));
  fieldNomDestinatari = new TextField();
  fieldNomDestinatari.addActionListener (this);
  fieldNomRemitent = new TextField();
  fieldNomRemitent.addActionListener (this);
  p1_2.add (fieldNomDestinatari);
  p1_2.add (fieldNomRemitent);
  p1.add (p1_2, BorderLayout.CENTER);
  
  // Li poso el botó OK
  ok = new Button();
  ok.addActionListener (this);
  p1.add (ok, BorderLayout.EAST);
  
  // I afegeixo p1 al principal
  add (p1, BorderLayout.NORTH);
  
   // Afegisc el TextArea
  text = new TextArea ("");
  add (text, BorderLayout.CENTER);
  
  // Afegisc el Panel p2
  Panel p2 = new Panel();
  p2.setLayout (new GridLayout (2, 1));
  listInici = new List();
  // List action events come on double-click or Enter, not on a plain selection change. TextField
  // actions come only on Enter. OK redraws the text for the other cases.
  listInici.addActionListener (this);
  p2.add (listInici);
  listFinal = new List();
  listFinal.addActionListener (this);
  p2.add (listFinal);
  add (p2, BorderLayout.WEST);
  
  // Afegisc el darrer panell
  Panel p3 = new Panel();
  p3.setLayout (new GridLayout (1, 2));
  Panel p3_1 = new Panel();
  int idiomQty = Etiquetes.idiomes.length;
  p3_1.setLayout (new GridLayout (1, idiomQty));
  idioma = new ElMeuCheckboxGroup (idiomQty);
  
  for (int i = 0; i < idiomQty; i++) {
   // Passing the group makes these radio-style, and only the initial language starts selected.
   ElMeuCheckbox cb = new ElMeuCheckbox("", idioma, (i==numIdioma), i);
   idioma.addCheckbox(cb, i);
   cb.addItemListener (this);
   p3_1.add (cb);
  }
  
  p3.add (p3_1);
  enviar = new Button();
  enviar.addActionListener (this);
  p3.add (enviar);
  
  add (p3, BorderLayout.SOUTH);
  
  // Finalment canvio l'idioma, i això posa les etiquetes
  canviaIdioma();
 }
 
 //
 // Implementació de les interfícies
 //
 
 public void actionPerformed(ActionEvent e) {
  Object o = e.getSource();
  
  // Si ha canviat el contingut d'un TextField,
  // o una selecció de la llista,
  // he de re-escriure el text
  
  if ((o instanceof TextField) ||
   (o instanceof List)) {
   
   preparaText();
  }
  
  // Si no, si s'ha polsat un botó, he de veure quin és,
  // veure l'instancia concreta.
  
  else if (o instanceof Button) {
   if (o == ok) {
    preparaText();
   }
   
   else if (o == enviar) {
    enviaMissatge();
   } 
  }
 }
 
 public void itemStateChanged(ItemEvent e) {
  // The cast holds because every box in the group is an ElMeuCheckbox.
  numIdioma = ((ElMeuCheckbox)idioma.getSelectedCheckbox()).getIndex();
  canviaIdioma();
 }
 
 /**
  * Rewrites every visible text in the chosen language, then validates the frame, since new label
  * widths need a fresh layout.
  */
 public void canviaIdioma() {
  
  // La primera cosa que cal fer és canviar
  // el títol del frame (és a dir, la finestra principal)
  
  mainFrame.setTitle(Etiquetes.titolFrame[numIdioma]);
  
  // Ara toquen els label dels dos camps (que sabem 
  // que el camp d'adalt tindrà el nom del destinatari.
  labelNomDestinatari.setText(Etiquetes.nomTo[numIdioma]);
  labelNomRemitent.setText(Etiquetes.nomFrom[numIdioma]);
  
  // Ara l'etiqueta del botó d'OK
  ok.setLabel(Etiquetes.ok[numIdioma]);
  
  // Ara cal recarregar els continguts de les List's
  // Comencem per la d'adalt
  listInici.removeAll();
  // List lengths differ per language (nine greetings in Catalan, two in English), so the count is
  // read each time.
  int items = Etiquetes.hi[numIdioma].length;
  for (int i = 0; i < items; i++) {
   listInici.add(Etiquetes.hi[numIdioma][i]);
  }
  // Index 1 skips the blank entry at 0, which needs at least two entries per list.
  listInici.select(1);
  
  // Ara la d'abaix
  listFinal.removeAll();
  items = Etiquetes.bye[numIdioma].length;
  for (int i = 0; i < items; i++) {
   listFinal.add(Etiquetes.bye[numIdioma][i]);
  }
  listFinal.select(1);
  
  // Ara els elements del grup de checkbox, que al
  // instanciar l'objecte sabem que estan a dins del grup
  // idioma, en l'ordre corresponent. Per tant no ens cal
  // fer referència a res, només cal anar descrit un a un
  // ara bé, convé fer un bucle o un for estàndard per
  // fer-ho.
  items = Etiquetes.idiomes.length;
  for (int i = 0; i < items; i++) {
   ElMeuCheckbox cb = idioma.getCheckbox(i);
   // Row numIdioma names each language in the current one. For example, row 2 gives Catalan,
   // Spanish, English.
   cb.setLabel(Etiquetes.idiomes[numIdioma][i]);
  }
  
  // Canvio també el label del botó Enviar...
  enviar.setLabel(Etiquetes.enviar[numIdioma]);
  
  // I ara cal montar el text
  preparaText();
  
  // I finalment cal validar el frame.
  mainFrame.validate();
 }
 
 /**
  * Order is greeting plus recipient, placeholder, closing, then sender. A list with no selection
  * gives null, which appears as the word null.
  */
 public void preparaText() {
  // Ara el montatge del text que cridaré sempre que
  // es produeixi una selecció de la llista o un canvi
  // de text en un dels textfield
    text.setText(
  listInici.getSelectedItem()+
  fieldNomDestinatari.getText()+
  ",\n\n"+
  "   <   . . . "+
  Etiquetes.espaiText[numIdioma]+
  " . . .   >\n\n"+
  listFinal.getSelectedItem()+
    ",\n                       "+
  fieldNomRemitent.getText()
  ); 
 }
 
 public void enviaMissatge() {
  // L'enviament simplement mostra el text per la sortida estàndard
  System.out.println(text.getText());
 }
}
