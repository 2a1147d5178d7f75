/*
 * Immutable wrapper holding a single ConcessionOption value, which the record also accepts as
 * null.
 */
package uk.co.telnetro.fiveMinYoga.concession.state;

import uk.co.telnetro.fiveMinYoga.concession.ConcessionOption;

public record ConcessionOptionState(ConcessionOption option) {}
