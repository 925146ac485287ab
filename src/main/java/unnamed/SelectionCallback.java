/*
 * Two callbacks: onCleared carries no data, and onSelected carries an int position.
 */
package unnamed;

public interface SelectionCallback {
    void onCleared();

    void onSelected(int position);
}
