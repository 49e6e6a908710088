/*
 * Runs a round trip against an in-memory H2 database: three inserts, one update, one delete, then
 * a joined read checked through toString. Name lowercases on write and uppercases on read, so the
 * update's where clause has to match the stored lowercase text.
 */
package net.zalremex.snowstorm;

import static org.junit.Assert.assertEquals;

import java.sql.*;
import java.util.*;
import org.junit.Test;

public class SnowstormTest {
    public static class Name implements IDatasetAttribute {
        String text;

        public String attributeValue() {
            return text.toLowerCase();
        }

        public void deserializeByAttributeValue(String value) {
            text = value.toUpperCase();
        }
    }

    public static class Pet implements IJoinedDatabaseObj {
        /**
         * Readonly keeps id out of inserts and updates, so the IDENTITY column numbers the rows 1,
         * 2 and 3.
         */
        @TableAttribute(column = "id", readonly = true)
        private Long id;
        @TableAttribute(column = "name")
        Name name = new Name();
        @TableAttribute(column = "owner")
        int owner;
        String ownerName;

        public String getTableName() {
            return "pets";
        }

        public String[] getColumnNames() {
            // The columns are qualified because both tables have id and name; the alias is read
            // back in readFromDatabase.
            return new String[] {"pets.id", "pets.name", "owner", "owners.name AS owner_name"};
        }

        public void readFromDatabase(ResultSet resultSet) throws SQLException {
            ownerName = resultSet.getString("owner_name");
        }

        public Collection<Join> join() {
            return List.of(new Join(JoinTypes.Left, "owners", "owner = owners.id"));
        }

        public String toString() {
            return id + " " + name.text + " " + owner + " " + ownerName;
        }
    }

    @Test
    public void writesAndReadsJoinedRows() throws Exception {
        // The escaped semicolon keeps both CREATE statements inside H2's INIT setting, and owners
        // holds only id 0.
        Snowstorm snowstorm = new Snowstorm(DriverManager.getConnection("jdbc:h2:mem:;INIT=CREATE TABLE pets"
                + " (id IDENTITY, name VARCHAR, owner INT)\\;CREATE TABLE owners AS SELECT 0 id, 'Ann' name"));
        Pet pet = new Pet();
        // One object is reused, and only its name changes between inserts.
        for (String name : List.of("REX", "TOM", "KIT")) {
            pet.name.text = name;
            snowstorm.insert(pet);
        }
        pet.name.text = "MAX";
        pet.owner = 2;
        assertEquals(1, snowstorm.update(pet, "name = 'tom'"));
        assertEquals(1, snowstorm.delete(pet, "id = 3"));
        // Row 1 keeps owner 0 and joins Ann; row 2 now has owner 2, which has no owners row, so
        // the left join gives null; KIT was deleted.
        assertEquals("[1 REX 0 Ann, 2 MAX 2 null]", snowstorm.read(Pet::new, "pets.id < 4").toString());
    }
}
