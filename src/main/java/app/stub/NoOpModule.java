/*
 * Class that implements C4.i_2 with an empty body.
 */
package app.stub;

import C4.i_2;

public final class NoOpModule implements i_2 {}
