package app.alias;

/**
 * The kind of host alias DomainAliasCache records: one taken from the dynamic domain list or one
 * from the backup list; each has its own cache.
 */
public enum DomainType {
    DynamicDomain,
    BackupDomain
}
