/*
 * A checkbox group that also stores its checkboxes in a fixed-size array, so each one can be
 * fetched by its position.
 */
import java.awt.CheckboxGroup;

class ElMeuCheckboxGroup extends CheckboxGroup {
 
 ElMeuCheckbox[] checkboxes;
 
 public ElMeuCheckboxGroup(int qty) {
  checkboxes = new ElMeuCheckbox [qty];
 }
 
 
 public void addCheckbox(ElMeuCheckbox e, int num) {
  // num must be below the qty given to the constructor, or the array store throws
  // ArrayIndexOutOfBoundsException.
  checkboxes[num] = e;
 }
 
 public ElMeuCheckbox getCheckbox (int index) {
  return checkboxes[index];
 }
 
}
