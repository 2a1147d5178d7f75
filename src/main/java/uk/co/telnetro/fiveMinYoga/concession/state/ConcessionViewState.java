/*
 * Lists the five concession view states in their declared order.
 */
package uk.co.telnetro.fiveMinYoga.concession.state;

public enum ConcessionViewState {
    OPTIONS,
    REQUIREMENT,
    CONCESSION,
    FREE_OFFER,
    FINISH
}
