/*
 * Empty abstract class that places the sequence helpers under Base without adding any members.
 */
package sequences;

import app.internal.base.Base;

public abstract class SequenceBase extends Base {
}
