// Stand-in for C4.i_2, the interface app/stub/NoOpModule implements with nothing overridden (unidentified
// library type; every member has a default).
package C4;

public interface i_2 {
}
