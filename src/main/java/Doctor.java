/*
 * A doctor as the doctor menu and the booking dialogue fill it: id, names, title and department.
 */
public class Doctor {
    /**
     * A doctor's id, names, title and department; fields are set only through the constructor or
     * the setters, with no checks.
     */
    private int id;
    private String name;
    private String surname;
    private String title;
    private String department;

    /**
     * Leaves id at 0 and every string null, for callers that fill the fields one by one through
     * setters.
     */
    public Doctor() {
    }

    /**
     * Stores all five values as given, with no check for null, empty text or an id another doctor
     * already has.
     */
    public Doctor(int id, String name, String surname, String title, String department) {
        this.id = id;
        this.name = name;
        this.surname = surname;
        this.title = title;
        this.department = department;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Department is free text; the tests store values such as Surgery and Dermatology(Dr), and
     * nothing limits it to a fixed list.
     */
    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }
}
