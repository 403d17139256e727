/*
 * Receives a button click, identified by an integer id.
 */
package app.lifecycle

interface OnButtonClickListener {
    fun onButtonClick(id: Int)
}
