/**
 * Etiquetes: posem les etiquetes i compartim l'idioma inicial
 */

public final class Etiquetes
{
    // idioma inicial, i 4 en total
    public static int idiomaInicial = 0;
    /**
     * Language order is Catalan, Spanish, French, English; every table here follows this order and
     * is indexed by numIdioma.
     */
    public static String[] titolFrame = {"Nombres", "Números", "Nombres", "Numbers"};
    /**
     * The row is the digit from 0 to 9 and the column is the language; there must be ten rows, one
     * for each button.
     */
    public static String[][] nombres =
            {
                    {"Zero", "Cero", "Zéro", "Zero"},   // 4 de cada
                    {"U", "Uno", "Un", "One"},          // en l'idioma
                    {"Dos", "Dos", "Deux", "Two"},      // escaient
                    {"Tres", "Tres", "Trois", "Three"}, // l'ordre
                    {"Quatre", "Cuatro", "Quatre", "Four"}, // el triem
                    {"Cinc", "Cinco", "Cinq", "Five"},		// nosaltres
                    {"Sis", "Seis", "Six", "Six"},
                    {"Set", "Siete", "Sept", "Seven"},
                    {"Vuit", "Ocho", "Huit", "Eight"},
                    {"Nou", "Nueve", "Neuf", "Nine"}
            };
    /**
     * The row is the display language and the column the language named; for example, row 3 gives
     * all four names in English.
     */
    public static String[][] idiomes =        // Els idiomes
            {
                    {"Català", "Castellà", "Francès", "Anglès"},
                    {"Catalán", "Español", "Francés", "Inglés"},
                    {"Catalan", "Espagnol", "Français", "Anglais"},
                    {"Catalan", "Spanish", "French", "English"}
            };
}
