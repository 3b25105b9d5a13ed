/*
 * A patient as the menus and the booking dialogue fill it: id, names, nationality number, date of
 * birth, phone number and gender.
 */
import java.time.LocalDate;

/**
 * Every field is stored as given; none is checked or derived from another.
 */
public class Patient {
    private int id;
    private String name;
    private String surname;
    /**
     * Kept as text; the booking tests expect a nationality number that is already booked to be
     * refused.
     */
    private String nationalityNumber;
    /**
     * May be null: the booking test builds patients with null date of birth, phone number and
     * gender.
     */
    private LocalDate dateOfBirth;
    /**
     * Kept as text, so a value such as 0555 keeps its leading zero.
     */
    private String phoneNumber;
    /**
     * Free text; the tests pass male and female.
     */
    private String gender;

    /**
     * Leaves id at 0 and every other field null until setters fill them.
     */
    public Patient() {
    }

    /**
     * Copies each argument as given, with no validation.
     */
    public Patient(int id, String name, String surname, String nationalityNumber, LocalDate dateOfBirth, String phoneNumber, String gender) {
        this.id = id;
        this.name = name;
        this.surname = surname;
        this.nationalityNumber = nationalityNumber;
        this.dateOfBirth = dateOfBirth;
        this.phoneNumber = phoneNumber;
        this.gender = gender;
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

    public String getNationalityNumber() {
        return nationalityNumber;
    }

    public void setNationalityNumber(String nationalityNumber) {
        this.nationalityNumber = nationalityNumber;
    }

    public LocalDate getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(LocalDate dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
