/*
 * Marks a drawable load listener as a target for dispatched results.
 */
package app.dispatch

import app.ui.drawable.DrawableLoadListener

interface Target2 : DrawableLoadListener
