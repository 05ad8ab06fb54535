// Stand-in for the guard SDK's list entry (ixlevia.net), which no registry here serves: the fields
// EntryListConfig fills and reads.
package ixlevia.net;

class ConfigRecord2 {
    String token;
    String region;
    String appKey;
    String endpoint;
    String appId;
}
