/* Stand-in for the Baidu map demo's clustering Cluster: a group of items drawn as one marker. This
   stand-in groups nothing (see ClusterManager), so no cluster is ever made; the type is kept for the app. */
package com.baidu.mapapi.clusterutil.clustering;

public interface Cluster<T extends ClusterItem> {
}
