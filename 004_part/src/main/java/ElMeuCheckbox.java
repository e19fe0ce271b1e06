/*
 * A standard AWT checkbox that also carries an integer position, returned unchanged by getIndex.
 */
import java.awt.Checkbox;
import java.awt.CheckboxGroup;

class ElMeuCheckbox extends Checkbox {
 int index;
 
 public ElMeuCheckbox (String label, CheckboxGroup cbg, boolean state, int index) {
  super (label, cbg, state);
  this.index = index;
 } 
 
 public int getIndex() {
  return index;
 }
 
}
