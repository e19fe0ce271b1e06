//
// Clase d'actiu estàtic que conté
// les etiquetes de la nostra localització
// especificades.
//
// El idioma serà:
// 0 = CAT
// 1 = CAS
// 2 = ENG
//
// Evidentment les etiquetes estàtiques són més
// senzilles de gestionar, encara que o bé
// només serviran per a un idioma fix o (si
// es prevu un canvi de contingut de variables
// de la interfície)
// caldrà reinicialitzar la interfície per cadascuna
// de les variació d'idioma...

public final class Etiquetes {
 
 /**
  * Must be a valid row index. Every table here keeps one row per language, in the same order.
  */
 public static int idiomaInicial = 0; // Cat
 
 // Comencem pel títol del Frame
 public static String[] titolFrame = {
  "Missatgeria",
  "Mensajería",
  "Messages"
 };
 
 // Ara les etiquetes que anuncien els dos camps
 public static String[] nomTo = {
  "Nom del destinatari: ",
  "Nombre del destinatario: ",
  "To "
 };
 
 public static String[] nomFrom = {
  "Nom del remitent: ",
  "Nombre del remitente: ",
  "From "
 };
 
 // Ara les salutacions previes o posteriors
 public static String[][] hi = {
  { " ",
    "Apreciat ",     "Apreciada ",
    "Benvolgut ",    "Benvolguda ",
    "Estimat ",    "Estimada ",
    "Caríssim ",      "Caríssima "
  }, { " ",
    "Apreciado ",     "Apreciada ",
    "Querido ",    "Querida ",
    "Estimado ",    "Estimada ",
    "Carísimo ",    "Carísima "
  }, { " ",
    "Dear "
  }
 };
 
 public static String[] espaiText = {
  "text de la nota",
  "texto de la nota",
  "message text"
 };
 
 /**
  * Index 0 of each row, here and in hi, is a blank choice. ElMeuPanel selects index 1, so each row
  * needs at least two entries.
  */
 public static String[][] bye = {
  { " ",
    "Cordialment",   "Una abraçada",
    "Teu",      "Teva",
    "Sempre teu",  "Sempre teva"
  }, { " ",
    "Cordialmente",   "Un abrazo",
    "Tuyo",      "Tuya",
    "Siempre tuyo",  "Siempre tuya"
  }, { " ",
    "Greetings",
    "Yours",
    "My best wishes"
  }

 };
 
 public static String[] ok = {
  " D'acord ",
  "     Sí     ", 
  "     Ok     "
 };
 
 /**
  * Square table: the row is the display language and the column is the language named. Its length
  * also sets the number of checkboxes.
  */
 public static String[][] idiomes = { 
  { "Català", "Castellà", "Anglès" },
  { "Catalán", "Español", "Inglés" },
  { "Catalan", "Spanish", "English" } 
 };
 
 public static String[] enviar = {
  "Enviar",
  "Enviar",
  "Send"
 };
}
