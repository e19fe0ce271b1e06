import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * ElMeuPanel: El panel a un frame
 */
class ElMeuPanel extends Panel implements ActionListener, ItemListener
// El listener dels botons s'implementa al panel
{
    M4ex02 mainFrame;         // El frame que el conté
    /**
     * Index of the current language: a column of Etiquetes.nombres, a row of Etiquetes.idiomes and
     * a position in titolFrame.
     */
    int numIdioma;            // El número d'idioma en curs
    TextField text;           // El camp de text: la nostra sortida
    Choice idioma;            // El nostre selector d'idiomes
    /**
     * -1 means no digit has been chosen yet, so canviaIdioma leaves the text empty until a button
     * sets a value from 0 to 9.
     */
    int num = -1;             // El número actual

    /**
     * El constructor: rep el frame que el contindrà per poder
     * canviar-li el títol més endavant
     */
    public ElMeuPanel(M4ex02 mainFrame)
    {
        this.mainFrame = mainFrame;
        numIdioma = Etiquetes.idiomaInicial;
        // inicialitzem el layout i el color de fons
        setLayout(new BorderLayout());
        setBackground(Color.LIGHT_GRAY);

        // creem el text, i li especifiquem una font "SansSerif" 20
        text = new TextField();  // creem el txt
        Font f = new Font("SansSerif", Font.PLAIN, 20);
        text.setFont(f);
        add(text, "North"); // l'afegim

        // Fem el panel d'enmig
        Panel enmig = new Panel();
        // li posem un layout de 5x2
        enmig.setLayout(new GridLayout(5, 2));

        Font b = new Font("SansSerif", Font.PLAIN, 30); // fem la font
        for (int i = 0; i < 10; i++) // fem 10 botons
        {
            // agafem cada estiqueta de botó
            Button boto = new Button(String.valueOf(i));
            boto.addActionListener(this); // els escoltem
            boto.setFont(b);        // els posem la
            enmig.add(boto);        // nova font,
        }
        // el sus panel al centre
        add(enmig, "Center");

        // fem el llistat d'idiomes i l'afegim sota
        idioma = new Choice();
        idioma.addItemListener(this);
        add(idioma, "South");

        // Runs last because it uses mainFrame, idioma and text, all assigned above; it also sets
        // the frame title and fills the list for the first time.
        canviaIdioma(); // el canvi ens fa la feina de mostrar...
    }

    public void canviaIdioma()
    /* quan calgui canviar l'idioma (un canvi de llistat d'idiomes)
     cridem aquest mètode per realitzar les accions necessàries*/
    {
        // posem el nou títol al frame
        mainFrame.setTitle(Etiquetes.titolFrame[numIdioma]);

        // actualitzem el llistat d'idiomes
        idioma.removeAll(); // treiem els idiomes...

        // All rows of idiomes have the same length, so row 0 gives the number of languages; list
        // position i is always language i.
        int li = Etiquetes.idiomes[0].length;// preparem la mida
        for (int i = 0; i < li; i++)
        {
            // afegim cada nou idioma
            idioma.add(Etiquetes.idiomes[numIdioma][i]);
        }
        // seleccionem l'entrada apropiada
        idioma.select(numIdioma);
        // Si ja s'ha triat un número, escrivim el número corresponent
        if (num > -1) text.setText(Etiquetes.nombres[num][numIdioma]);
    }

    public void actionPerformed(ActionEvent e)
    {
        // Si es prem un botó...
        Object boto = e.getSource();
        if (boto instanceof Button)
        {
            // Trobem l'etiqueta: és el número, i el treiem a text
            Button b = (Button) boto; // recuperem
            String lab = b.getLabel(); // codi
            // The loop gave each button a label from 0 to 9, so parsing cannot fail and num always
            // indexes a row of nombres.
            num = Integer.parseInt(lab); // mateix
            // cal passar el label a int
            text.setText(Etiquetes.nombres[num][numIdioma]);
        }
    }

    /**
     * The list keeps the same language order whatever language it is shown in, so the selected
     * index is the new language number.
     */
    public void itemStateChanged(ItemEvent e)
    {
        // Si s'ha canviat d'idioma en el Choice, també
        numIdioma = idioma.getSelectedIndex();
        // obtenim el nou idioma
        canviaIdioma(); // i el canviem
    }
}
