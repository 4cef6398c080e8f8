// Stand-in for LitePal's model base class; the app only extends it.
package org.litepal.crud;

public class LitePalSupport {
}
