/*
 * Hides the pull-to-refresh spinner on the listener's activity; PullToRefreshListener posts it two
 * seconds after each refresh.
 */
package com.lanverex;

/**
 * Hides the refresh indicator after a delay
 */
class DelayedStopRefreshRunnable implements Runnable
{
  final PullToRefreshListener refreshListener;

  DelayedStopRefreshRunnable(PullToRefreshListener refreshListener)
  {
    this.refreshListener = refreshListener;
  }

  @Override
  public void run()
  {
    refreshListener.activity.swipeRefresh.setRefreshing(false);
  }
}
