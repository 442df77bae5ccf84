// Stand-in for dookay.dklibrary.interfaceutil.ViewoClickInterface (the app's base library, not
// available here): the callback ChoiceTopPopup runs when it is dismissed.
package dookay.dklibrary.interfaceutil;

public interface ViewoClickInterface {
    void onClick();
}
