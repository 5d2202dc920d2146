/*
 * A HomeActivity subclass with no members of its own, so it behaves exactly as HomeActivity does.
 */
package gb.cydatra.pro.ui.activity;

public class TabletHomeActivity extends HomeActivity {
}
